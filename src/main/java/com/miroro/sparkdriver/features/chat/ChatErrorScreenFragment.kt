/*
 * A trip-flow fragment whose layout comes from its generated view binding. It takes its
 * dependencies from the application component and, during setup, only sets its title.
 */
package com.miroro.sparkdriver.features.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.FragmentChatErrorScreenBinding
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication

class ChatErrorScreenFragment: BaseTripFlowFragment<FragmentChatErrorScreenBinding>() {

    companion object {
        /**
         * Each read of instance builds a new fragment, so callers never share one.
         */
        val instance: ChatErrorScreenFragment get () =
            ChatErrorScreenFragment()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentChatErrorScreenBinding =
        FragmentChatErrorScreenBinding.inflate(
            inflater,
            parent,
            false
        )

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The title comes from the R.string.empty resource.
        setTitle(R.string.empty)
    }
}
