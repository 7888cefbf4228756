/*
 * Shows the current user's saved cards in CardAdapter and acts as that adapter's listener.
 * Choosing a card only re-marks the local list. Removing a card asks UserApi to remove it and then
 * reloads the whole user. The last list shown is kept in cards, which onSelect maps over. Requests
 * start in onViewCreated and are cleared in onDestroyView.
 */
package ru.obterel.android.feature.burger.cards

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.binding.PaymentTypesBinding
import app.scheduler.MainThreadSchedulers
import base.BaseFragment
import base.viewBinding
import cards.CardAdapter
import io.reactivex.disposables.CompositeDisposable
import model.User
import ru.obterel.android.R
import schedulers.AppSchedulers

/** The user's saved payment cards: one is chosen, any can be removed. */
class SavedCardsFragment : BaseFragment(), CardAdapter.CardActionListener {
    private val binding by viewBinding(PaymentTypesBinding::bind)
    private val adapter = CardAdapter(emptyList(), this)
    private val disposables = CompositeDisposable()
    private var cards: List<User.Card> = emptyList()
    /**
     * This is a getter, so the repository is fetched from the app component at each use.
     */
    private val userApi get() = getAppComponent().userRepository()

    override fun layoutId() = R.layout.payment_types

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitleText(getString(R.string.saved_cards_title))
        binding.paymentTypesEmpty.setText(R.string.saved_cards_empty)
        binding.recycler.adapter = adapter
        loadCards()
    }

    /**
     * The loading view stays visible until the user request ends, whether it succeeds or fails,
     * because doFinally hides it.
     */
    private fun loadCards() {
        binding.loadingView.root.visibility = View.VISIBLE
        disposables.add(
            userApi.getCurrentUser()
                .subscribeOn(AppSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .doFinally { binding.loadingView.root.visibility = View.GONE }
                .subscribe({ showCards(it.cards) }, ::showError)
        )
    }

    private fun showCards(cards: List<User.Card>) {
        this.cards = cards
        adapter.setItems(cards)
        binding.paymentTypesEmpty.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * This is local only. Given cards 1, 2 and 3 with 1 checked, choosing 3 leaves 1 and 2
     * unchecked and 3 checked; nothing is sent.
     */
    override fun onSelect(model: User.Card) = showCards(cards.map { it.copy(isChecked = it.id == model.id) })

    /**
     * When the removal completes, the list is fetched again rather than edited in place; a failure
     * shows a toast.
     */
    override fun onRemove(model: User.Card) {
        disposables.add(
            userApi.removeCard(model.id)
                .subscribeOn(AppSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(::loadCards, ::showError)
        )
    }

    private fun showError(e: Throwable) = Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
