/*
 * Provides a base fragment that inflates its view binding in onCreateView, lets ARouter inject
 * fields in onCreate, and drops the binding in onDestroyView.
 */
package icu.bestie.mage.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    protected var _binding: T? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, when the backing
     * field is null.
     */
    val binding: T
        get() = _binding!!

    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getViewBinding(inflater, container)
        return _binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field lets the destroyed view hierarchy be collected while the fragment
        // itself lives on.
        _binding = null
    }


}
