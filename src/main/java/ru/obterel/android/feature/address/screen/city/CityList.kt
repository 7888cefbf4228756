/*
 * Drives the city search layout shared by the city screen and the city dialog. The layout has a
 * search field, a radio-button list of cities, a not-found note, a loading view and a connection
 * error panel. Typing, clicks and retries go to the presenter, which answers through showCities,
 * showLoading and showError. The presenter is read through a function at each use instead of being
 * held. One CityList lives per created view, and its owner drops it with that view.
 */
package ru.obterel.android.feature.address.screen.city

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CitySearchBinding
import app.binding.RadioButtonBinding
import model.City
import ru.obterel.android.R

/** The city screen and dialog show the cities alike: this is how, on their common layout. */
internal class CityList(private val binding: CitySearchBinding, private val presenter: () -> SelectCityPresenter) {
    /**
     * A row's click asks the presenter to save that city. The check mark moves only when the next
     * list arrives.
     */
    private val adapter = CityAdapter { presenter().selectCity(it) }

    init {
        with(binding) {
            selectCityTitle.setText(R.string.delivery_select_city)
            // The not-found note gets its text here, once for each view the list is built on.
            cityNotFound.addView(TextView(root.context).apply { setText(R.string.delivery_nothing_found) })
            recycler.adapter = adapter
            // Clearing the field fires afterTextChanged, so search runs with an empty query and
            // the full list comes back.
            clearIcon.setOnClickListener { searchInput.text = null }
            // Retry reloads through the presenter, which skips the request if cities are already
            // stored.
            componentConnectionError.refreshInternet.setOnClickListener { presenter().load() }
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Every edit re-filters the stored cities; no request is made.
                override fun afterTextChanged(s: Editable?) = presenter().search(s.toString())
            })
        }
    }

    fun showCities(cities: List<City>, selectedId: Int?) {
        // An arriving list hides any connection error shown before it.
        binding.componentConnectionError.root.isVisible = false
        binding.cityNotFound.isVisible = cities.isEmpty()
        // The selected id is set before the list is submitted, so rows bound for this list check
        // the right city.
        adapter.selectedId = selectedId
        adapter.submitList(cities)
    }

    fun showLoading(value: Boolean) {
        binding.loadingView.root.isVisible = value
    }

    fun showError(error: String?) {
        binding.componentConnectionError.title.text = error
        binding.componentConnectionError.root.isVisible = true
    }

    private class CityAdapter(private val onClick: (City) -> Unit) :
        ListAdapter<City, CityAdapter.Holder>(object : DiffUtil.ItemCallback<City>() {
            /**
             * Rows are matched by id, and a matched row is rebound only when its City no longer
             * equals the old one.
             */
            override fun areItemsTheSame(oldItem: City, newItem: City) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: City, newItem: City) = oldItem == newItem
        }) {
        var selectedId: Int? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.radio_button, parent, false)
            // The inflated row's height is replaced with wrap-content, so each radio button takes
            // only its own height.
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            return Holder(RadioButtonBinding.bind(view))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(getItem(position))

        inner class Holder(private val binding: RadioButtonBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(city: City) = with(binding.radioButton) {
                // The label is the city's first name; a city with no names shows no text.
                text = city.names.firstOrNull()
                // A null selectedId checks no row.
                isChecked = city.id == selectedId
                setOnClickListener { onClick(city) }
            }
        }
    }
}
