/*
 * Renders one onboarding card from its arguments bundle: a title that is hidden when blank, an
 * HTML-formatted body, and an optional image that is hidden when no URL was given. getInstance
 * writes the keys, and the lazy properties read them back the first time setupView runs.
 */
package com.miroro.sparkdriver.features.onboarding

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.databinding.FragmentOnboardingCardBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.loadImage
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.BaseFragment

class OnBoardingCardFragment : BaseFragment<FragmentOnboardingCardBinding>() {

    /**
     * A missing key or absent arguments yields an empty string, which setupView treats as blank.
     */
    private val cardTitle: String by lazy {
        arguments?.getString("CARD_TITLE") ?: ""
    }

    private val cardBody: String by lazy {
        arguments?.getString("CARD_BODY") ?: ""
    }

    /**
     * Stays null when getInstance got no imageUrl, because the key is then never written.
     */
    private val cardImageUrl: String? by lazy {
        arguments?.getString("CARD_URL")
    }

    companion object {
        /**
         * The "CARD_URL" key is written only for a non-null URL, so its absence is what later
         * hides the image.
         */
        fun getInstance(title: String, body: String, imageUrl: String?) = OnBoardingCardFragment()
            .withArgs {
                putString("CARD_TITLE", title)
                putString("CARD_BODY", body)
                imageUrl?.let {
                    putString("CARD_URL", it)
                }
            }
    }

    override fun inject() {
        // do nothing
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentOnboardingCardBinding {
        return FragmentOnboardingCardBinding.inflate(inflater, container, false)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Title
        if (cardTitle.isNotBlank()) {
            binding.titleText.text = cardTitle
            binding.titleText.visible()
        } else {
            binding.titleText.gone()
        }

        // Description
        binding.descriptionText.text = Html.fromHtml(cardBody)

        // Image
        cardImageUrl?.let {
            // The image view is hidden only when no URL key was stored.
            binding.cardImageView.loadImage(it, false)
        } ?: run {
            binding.cardImageView.gone()
        }
    }
}
