/*
 * Binds a rating summary with eighteen child views: a barrier, a close image, five progress bars,
 * five rating bars and six count labels. By their names, the bars and labels cover each score from
 * one to five, and one extra label covers the total. inflate adds the layout's views to the given
 * parent and then binds parent, so parent becomes the root and all of its children are searched.
 * bind checks the ids in a fixed order, barrier first and tv_score_count_two last, and throws
 * naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

/**
 * Binds a rating summary whose views are inflated straight into a caller's parent. After inflate,
 * getRoot returns that parent itself, which is why rootView is typed as a plain View.
 */
public final class RatingSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ProgressBar progressFive;

  @NonNull
  public final ProgressBar progressFour;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ProgressBar progressThree;

  @NonNull
  public final ProgressBar progressTwo;

  @NonNull
  public final RatingBar ratingFive;

  @NonNull
  public final RatingBar ratingFour;

  @NonNull
  public final RatingBar ratingOne;

  @NonNull
  public final RatingBar ratingThree;

  @NonNull
  public final RatingBar ratingTwo;

  @NonNull
  public final TextView tvScoreCountAll;

  @NonNull
  public final TextView tvScoreCountFive;

  @NonNull
  public final TextView tvScoreCountFour;

  @NonNull
  public final TextView tvScoreCountOne;

  @NonNull
  public final TextView tvScoreCountThree;

  @NonNull
  public final TextView tvScoreCountTwo;

  /**
   * Only bind calls this. rootView is stored as given, so any ViewGroup can serve as root.
   */
  private RatingSummaryBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ImageView btnClose, @NonNull ProgressBar progressFive,
      @NonNull ProgressBar progressFour, @NonNull ProgressBar progressOne,
      @NonNull ProgressBar progressThree, @NonNull ProgressBar progressTwo,
      @NonNull RatingBar ratingFive, @NonNull RatingBar ratingFour, @NonNull RatingBar ratingOne,
      @NonNull RatingBar ratingThree, @NonNull RatingBar ratingTwo,
      @NonNull TextView tvScoreCountAll, @NonNull TextView tvScoreCountFive,
      @NonNull TextView tvScoreCountFour, @NonNull TextView tvScoreCountOne,
      @NonNull TextView tvScoreCountThree, @NonNull TextView tvScoreCountTwo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnClose = btnClose;
    this.progressFive = progressFive;
    this.progressFour = progressFour;
    this.progressOne = progressOne;
    this.progressThree = progressThree;
    this.progressTwo = progressTwo;
    this.ratingFive = ratingFive;
    this.ratingFour = ratingFour;
    this.ratingOne = ratingOne;
    this.ratingThree = ratingThree;
    this.ratingTwo = ratingTwo;
    this.tvScoreCountAll = tvScoreCountAll;
    this.tvScoreCountFive = tvScoreCountFive;
    this.tvScoreCountFour = tvScoreCountFour;
    this.tvScoreCountOne = tvScoreCountOne;
    this.tvScoreCountThree = tvScoreCountThree;
    this.tvScoreCountTwo = tvScoreCountTwo;
  }

  /**
   * After inflate, this is the caller's parent, which may hold other children besides the ones
   * bound here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView is never cast, but it must be a ViewGroup: for any other view the first lookup
   * returns null and bind throws naming barrier.
   */
  @NonNull
  public static RatingSummaryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The first failed lookup leaves the block, and none of the later ids are checked.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnClose;
      // btnClose is an ImageView in this binding, and a view of another class with this id fails
      // the cast here.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.progressFive;
      // The lookups go in alphabetical order of the names (Five, Four, One, Three, Two), not
      // numeric order. With progressOne and progressTwo both absent, the message names
      // progressOne.
      ProgressBar progressFive = ViewBindings.findChildViewById(rootView, id);
      if (progressFive == null) {
        break missingId;
      }

      id = R.id.progressFour;
      ProgressBar progressFour = ViewBindings.findChildViewById(rootView, id);
      if (progressFour == null) {
        break missingId;
      }

      id = R.id.progressOne;
      ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.progressThree;
      ProgressBar progressThree = ViewBindings.findChildViewById(rootView, id);
      if (progressThree == null) {
        break missingId;
      }

      id = R.id.progressTwo;
      ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      id = R.id.ratingFive;
      // The rating bars follow the same Five, Four, One, Three, Two order as the progress bars.
      RatingBar ratingFive = ViewBindings.findChildViewById(rootView, id);
      if (ratingFive == null) {
        break missingId;
      }

      id = R.id.ratingFour;
      RatingBar ratingFour = ViewBindings.findChildViewById(rootView, id);
      if (ratingFour == null) {
        break missingId;
      }

      id = R.id.ratingOne;
      RatingBar ratingOne = ViewBindings.findChildViewById(rootView, id);
      if (ratingOne == null) {
        break missingId;
      }

      id = R.id.ratingThree;
      RatingBar ratingThree = ViewBindings.findChildViewById(rootView, id);
      if (ratingThree == null) {
        break missingId;
      }

      id = R.id.ratingTwo;
      RatingBar ratingTwo = ViewBindings.findChildViewById(rootView, id);
      if (ratingTwo == null) {
        break missingId;
      }

      id = R.id.tv_score_count_all;
      // tv_score_count_all is checked before the five per-score labels, so its absence is reported
      // ahead of any of theirs.
      TextView tvScoreCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCountAll == null) {
        break missingId;
      }

      id = R.id.tv_score_count_five;
      TextView tvScoreCountFive = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCountFive == null) {
        break missingId;
      }

      id = R.id.tv_score_count_four;
      TextView tvScoreCountFour = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCountFour == null) {
        break missingId;
      }

      id = R.id.tv_score_count_one;
      TextView tvScoreCountOne = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCountOne == null) {
        break missingId;
      }

      id = R.id.tv_score_count_three;
      TextView tvScoreCountThree = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCountThree == null) {
        break missingId;
      }

      id = R.id.tv_score_count_two;
      TextView tvScoreCountTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCountTwo == null) {
        break missingId;
      }

      // rootView goes in without a cast, which is why the root type stays View.
      return new RatingSummaryBinding(rootView, barrier, btnClose, progressFive, progressFour,
          progressOne, progressThree, progressTwo, ratingFive, ratingFour, ratingOne, ratingThree,
          ratingTwo, tvScoreCountAll, tvScoreCountFive, tvScoreCountFour, tvScoreCountOne,
          tvScoreCountThree, tvScoreCountTwo);
    }
    // id holds whichever of the eighteen ids failed, turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is required: the layout's views are added to it, and it becomes the root of the
   * binding.
   */
  @NonNull
  public static RatingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is stopped here with a message naming the
    // argument, before inflate uses it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent. The result is
    // not kept because bind runs on parent directly.
    inflater.inflate(R.layout.rating_summary, parent);
    // Binding parent means its earlier children are searched too, in order, so a view already in
    // parent with one of these ids is found ahead of the newly added one.
    return RatingSummaryBinding.bind(parent);
  }
}
