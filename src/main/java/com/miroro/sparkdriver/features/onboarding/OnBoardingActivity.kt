/*
 * Hosts a swipeable pager of onboarding cards built from a card list passed in the launching
 * intent. initializePresenter attaches the presenter and then reads that list in setupArguments,
 * handing it to presenter.initialize. The presenter in turn calls setupOnBoardingTabs and the
 * title, image and button setters back on this view. Each OK button tap reports the current page
 * index to the presenter, which either moves the pager forward or closes the screen.
 */
package com.miroro.sparkdriver.features.onboarding

import android.content.Context
import android.content.Intent
import android.os.Build
import com.miroro.sparkdriver.data.model.featureflag.CardDetails
import com.miroro.sparkdriver.databinding.ActivityOnBoardingBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class OnBoardingActivity : BaseActivity<ActivityOnBoardingBinding>(), IOnBoardingView {

    @Inject
    lateinit var presenter: OnBoardingPresenter

    private val onBoardingPagerAdapter by lazy {
        OnBoardingPagerAdapter(supportFragmentManager)
    }

    companion object {

        /**
         * Builds the launch intent, storing the list under "CARD_DETAILS", the same key
         * setupArguments and hasNecessaryArguments read back.
         */
        fun createInstance(context: Context, cardList: ArrayList<CardDetails>): Intent {
            val onBoardingIntent = Intent(context, OnBoardingActivity::class.java)
            onBoardingIntent.putParcelableArrayListExtra("CARD_DETAILS", cardList)
            return onBoardingIntent
        }
    }

    //region Life cycle functions
    override fun initializePresenter() {
        // Attaching comes first so that the view callbacks made by presenter.initialize inside
        // setupArguments reach this activity.
        presenter.attachView(this, lifecycle)
        setupArguments()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        setupViews()
    }

    override fun inflateBinding() = ActivityOnBoardingBinding.inflate(layoutInflater)

    /**
     * Back presses are ignored, so this screen ends through closeOnboardingScreen once the last
     * page's button is tapped.
     */
    override fun onBackPressed() {
        // do nothing
    }
    //endregion

    //region View interface methods
    override fun setupOnBoardingTabs(cardDetailsList: ArrayList<CardDetails>) {
        // One card fragment is appended per card, in list order. A null title becomes an empty
        // string, which the card fragment treats as blank and hides. A single notify after the
        // loop refreshes both the pager and the tabs bound to it.
        cardDetailsList.forEach { cardDetails ->
            onBoardingPagerAdapter.addFragmentProvider(
                OnBoardingCardFragment.getInstance(
                    cardDetails.title.orEmpty(),
                    cardDetails.description,
                    cardDetails.imageURL
                )
            )
        }
        onBoardingPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Smooth-scrolls to the page index the presenter computed from the tapped position.
     */
    override fun moveToNextPage(position: Int) {
        binding.onBoardingViewpager.setCurrentItem(position, true)
    }

    override fun setScreenTitle(screenTitle: String) {
        binding.titleText.text = screenTitle
    }

    override fun setTitleImage(imageUrl: String) {
        binding.titleImageView.loadUrl(imageUrl)
        binding.titleImageView.visible()
    }

    override fun setButtonLabel(buttonLabel: String) {
        binding.okButton.text = buttonLabel
    }

    override fun closeOnboardingScreen() {
        finish()
    }

    //endregion

    //region private methods

    /**
     * Initialise the presenter here and make sure that all the necessary arguments are present before
     * passing it to the presenter
     */
    private fun setupArguments() {
        if (hasNecessaryArguments()) {
            // TIRAMISU added the class-typed overload; older versions fall back to the generic
            // one.
            val cardList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("CARD_DETAILS", CardDetails::class.java)
            } else {
                intent.getParcelableArrayListExtra<CardDetails>("CARD_DETAILS")
            }
            // A null list leaves the presenter uninitialized, so the pager stays empty and
            // onButtonClicked returns at its empty check.
            cardList?.let {
                presenter.initialize(it)
            }
        } else {
            // On a failed check only a log line is written and nothing is shown to the user.
            logger.printLog(
                "OnBoardingActivity",
                "Pass all the necessary arguments to $intent"
            )
        }

    }

    private fun hasNecessaryArguments() =
        intent.getSerializableExtra("CARD_DETAILS") is ArrayList<*>

    private fun setupViews() {
        binding.onBoardingViewpager.adapter = onBoardingPagerAdapter
        binding.onBoardingTabs.setupWithViewPager(binding.onBoardingViewpager)
        // Gap between adjacent pages, in pixels as ViewPager's pageMargin takes.
        binding.onBoardingViewpager.pageMargin = 60
        // The page index is read at tap time, so the presenter compares the page actually on
        // screen against the list size.
        binding.okButton.clickWithDebounce(300L) {
            presenter.onButtonClicked(binding.onBoardingViewpager.currentItem)
        }
    }
    //endregion
}
