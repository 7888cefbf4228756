/*
 * Lists the restaurants passed in its arguments and sends a map request for one of them upward.
 * newInstance stores the list as an ArrayList. providePresenter reads it back into
 * DepartmentPresenter, which then calls renderDepartments to fill the recycler. Each row's map
 * button sets a REQUEST_ON_MAP fragment result carrying the restaurant's id under KEY_ID.
 */
package ru.obterel.android.feature.burger.departments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DepartmentItemBinding
import app.binding.DepartmentsListBinding
import base.BaseFragment
import di.burger.departments.DepartmentsComponent
import di.burger.departments.DepartmentsView
import models.DepartmentInfo
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.R
import java.util.ArrayList

/** The restaurants as a list: address, hours and a way to see each on the map. */
class DepartmentsListFragment : BaseFragment(), DepartmentsView {

    @InjectPresenter
    lateinit var presenter: DepartmentPresenter

    @Suppress("UNCHECKED_CAST")
    @ProvidePresenter
    fun providePresenter() = presenter.apply {
        departments = requireArguments().getSerializable(ARG_DEPARTMENTS) as List<DepartmentInfo>
    }

    override fun layoutId() = R.layout.departments_list

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(DepartmentsComponent::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun renderDepartments(departments: List<DepartmentInfo>) {
        // Needs the view to exist; each call builds a new layout manager and a new adapter over
        // the given list.
        DepartmentsListBinding.bind(requireView()).departmentRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = Adapter(departments)
        }
    }

    /**
     * Its items never change; new data arrives as a whole new adapter.
     */
    private inner class Adapter(private val items: List<DepartmentInfo>) : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DepartmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])
    }

    private inner class Holder(private val binding: DepartmentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(department: DepartmentInfo) = with(binding) {
            listItemDepartmentAddress.text = department.address
            listItemDepartmentTimes.text = department.workTime
            btnMap.setOnClickListener {
                // The result goes through this fragment's parent fragment manager, so
                // DepartmentsInfoFlowFragment hears it when this list is its child.
                setFragmentResult(DepartmentsInfoFlowFragment.REQUEST_ON_MAP, bundleOf(DepartmentsInfoFlowFragment.KEY_ID to department.id))
            }
        }
    }

    companion object {
        private const val ARG_DEPARTMENTS = "departments"

        fun newInstance(departments: List<DepartmentInfo>) = DepartmentsListFragment().apply {
            // Copied into an ArrayList, a Serializable list that the Bundle can hold;
            // DepartmentInfo must be Serializable too.
            arguments = bundleOf(ARG_DEPARTMENTS to ArrayList(departments))
        }
    }
}
