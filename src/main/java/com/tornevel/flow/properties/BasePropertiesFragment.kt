/*
 * Base for the property-question fragments: a subclass supplies a layout id, the fragment inflates
 * it with data binding and hands the binding the host's PropertiesCallbacks, so the layout can
 * call back into the host activity. The listener exists only between onAttach and onDetach.
 */
package com.tornevel.flow.properties

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BasePropertiesFragment<T: ViewDataBinding>: Fragment() {

    protected lateinit var binding: T
    protected var listener: PropertiesCallbacks? = null
        private set

    protected abstract val layoutId: Int

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host that does not implement PropertiesCallbacks leaves listener null, and the binding
        // then receives null.
        if (context is PropertiesCallbacks) { listener = context }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // 25 is the generated data binding variable id for the listener
        binding.setVariable(25, listener)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
