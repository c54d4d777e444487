/*
 * Base class for the team-creation wizard pages. It inflates the subclass's data binding layout
 * and binds the host's handler and presenter into it. Both are taken in onAttach, and only when
 * the host implements TeamCreationHandler; otherwise the layout is bound with nulls.
 */
package com.tornevel.flow.teams.creation

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseCreationTeamFragment<T : ViewDataBinding> : Fragment() {

    protected lateinit var binding: T

    protected var listener: TeamCreationHandler? = null

    protected var presenter: CreateTeamPresenter? = null

    /**
     * Must name a data binding layout whose generated binding class is T.
     */
    protected abstract val layoutId: Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TeamCreationHandler) {
            listener = context
            presenter = listener?.creationPresenter
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        // data binding variable ids for the handler (25) and the presenter (36)
        binding.setVariable(25, listener)
        binding.setVariable(36, presenter)

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        refreshPresenterVariable()
    }

    /**
     * Runs on every resume, so the layout is bound to the presenter the fragment holds at that
     * moment; binding is already set because onCreateView runs before onResume.
     */
    private fun refreshPresenterVariable() {
        binding.setVariable(36, presenter)
    }

}
