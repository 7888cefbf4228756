/*
 * Binds the parts of a text input control: the edit field, big and small hint texts, a clear
 * button, start and end icons, an error text, a text for the disabled state, and their two
 * container layouts. inflate places the layout's children directly into the caller's parent and
 * then binds that parent, so getRoot returns the parent, not a view from this layout. bind
 * searches beneath the root for ten IDs in order and builds the holder only when every one is
 * found. Otherwise it throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class EditTextInputBinding implements ViewBinding {
    /**
     * A plain View because it is the container passed to inflate or bind, and this class does not
     * fix its type.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView bigHint;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatEditText edit;

    @NonNull
    public final RelativeLayout editAndHintLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final TextView smallHint;

    /**
     * The field name differs from its layout ID, tv_disable_input, and from its constructor
     * parameter, tvForDisableInput. Search for the ID when changing the layout.
     */
    @NonNull
    public final TextView disableInputText;

    /**
     * Private, and bind, its only caller, passes the views in the same order as its lookups.
     */
    private EditTextInputBinding(@NonNull View rootView, @NonNull TextView bigHint,
            @NonNull AppCompatImageView clearButton, @NonNull AppCompatEditText edit,
            @NonNull RelativeLayout editAndHintLayout, @NonNull TextView errorText,
            @NonNull AppCompatImageView iconEnd, @NonNull AppCompatImageView iconStart,
            @NonNull LinearLayout inputLayout, @NonNull TextView smallHint,
            @NonNull TextView tvForDisableInput) {
        this.rootView = rootView;
        this.bigHint = bigHint;
        this.clearButton = clearButton;
        this.edit = edit;
        this.editAndHintLayout = editAndHintLayout;
        this.errorText = errorText;
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.inputLayout = inputLayout;
        this.smallHint = smallHint;
        this.disableInputText = tvForDisableInput;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextInputBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not stop a null at runtime, so this fails fast with the parameter
        // name. bind(parent) below needs a real container to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A non-null root makes this inflate call attach the views to parent, and bind then looks
        // them up there.
        inflater.inflate(R.layout.edit_text_input, parent);
        return bind(parent);
    }

    @NonNull
    public static EditTextInputBinding bind(@NonNull View rootView) {
        int id;
        // On any null lookup, control breaks here with id still set to that view's ID. For
        // example, it holds R.id.icon_end if the first five views were found and icon_end was not.
        missingId: {
            id = R.id.big_hint;
            TextView bigHint = ViewBindings.findChildViewById(rootView, R.id.big_hint);
            if (bigHint == null) {
                break missingId;
            }

            id = R.id.clear_button;
            AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.edit;
            AppCompatEditText edit = ViewBindings.findChildViewById(rootView, R.id.edit);
            if (edit == null) {
                break missingId;
            }

            id = R.id.edit_and_hint_layout;
            RelativeLayout editAndHintLayout = ViewBindings.findChildViewById(rootView, R.id.edit_and_hint_layout);
            if (editAndHintLayout == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.icon_end;
            AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, R.id.icon_end);
            if (iconEnd == null) {
                break missingId;
            }

            id = R.id.icon_start;
            AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, R.id.icon_start);
            if (iconStart == null) {
                break missingId;
            }

            id = R.id.input_layout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.input_layout);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.small_hint;
            TextView smallHint = ViewBindings.findChildViewById(rootView, R.id.small_hint);
            if (smallHint == null) {
                break missingId;
            }

            id = R.id.tv_disable_input;
            TextView disableInputText = ViewBindings.findChildViewById(rootView, R.id.tv_disable_input);
            if (disableInputText == null) {
                break missingId;
            }

            // The root is stored as given with no cast, so any container view holding these IDs is
            // accepted.
            return new EditTextInputBinding(rootView, bigHint, clearButton, edit, editAndHintLayout, errorText,
                                            iconEnd, iconStart, inputLayout, smallHint, disableInputText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
