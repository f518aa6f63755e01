/*
 * Robolectric tests of the app's custom views. Each test builds a view on a themed context, feeds
 * it data through its setup methods and reads child views back by id: texts, visibilities, alpha
 * values, layout heights, and clicks reported to PublishSubjects or listeners. Several tests call
 * a setup method twice to check that the later call replaces what the first one built or showed
 * instead of adding to it. The tests share nothing except the context.
 */
package com.miroro.sparkdriver.ui.view

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.model.OrderItemListUiModel
import com.miroro.sparkdriver.chaining.dropoff.model.OrderItemUiModel
import com.miroro.sparkdriver.chaining.shared.model.StatusInfo
import com.miroro.sparkdriver.chaining.shared.model.StopDetailsUiModel
import com.miroro.sparkdriver.chaining.shared.ui.StopDetailsView
import com.miroro.sparkdriver.data.model.Substitute
import com.miroro.sparkdriver.data.model.availability.busyHour.Color
import com.miroro.sparkdriver.data.model.availability.busyHour.DayLegend
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo
import com.miroro.sparkdriver.data.model.earnings.EarningsType
import com.miroro.sparkdriver.data.model.earnings.TransactionStatus
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning
import com.miroro.sparkdriver.data.model.feedback.Feedback
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import com.miroro.sparkdriver.features.earning.ui.WeeklyEarningHeader
import com.miroro.sparkdriver.features.healthcare.IDocumentUploadView
import com.miroro.sparkdriver.features.home.ui.CarouselCardData
import com.miroro.sparkdriver.features.offerForecast.model.HourlyDSRatioUIModel
import com.miroro.sparkdriver.features.offerForecast.ui.DayViewBarCharts
import com.miroro.sparkdriver.features.offerForecast.ui.OfferForecastBusyHoursBarCharts
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import com.miroro.sparkdriver.ui.view.feedback.FeedbackContainer
import io.reactivex.subjects.PublishSubject
import java.util.Date
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {

    /**
     * AppTheme is applied so the views' layouts resolve theme attributes without an activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun guidedDeliveryInstructionsListTheGivenItemsAndCollapseOnTheChevron() {
        val view = GuidedDeliveryInstructionView(context)
        val container = view.findViewById<LinearLayout>(R.id.accessCodeAndDropOffContainer)
        val chevron = view.findViewById<ImageView>(R.id.ivUpDownChevron)

        // An access code and a drop-off instruction give two rows, with the access code row first
        // under the access_code title.
        view.setupView("4321", "Back porch", null)
        assertEquals(2, container.childCount)
        val first = container.getChildAt(0) as GuidedDeliveryInstructionItem
        assertEquals(context.getString(R.string.access_code), first.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("4321", first.findViewById<TextView>(R.id.tvDescription).text.toString())
        assertEquals("Back porch", container.getChildAt(1).findViewById<TextView>(R.id.tvDescription).text.toString())
        // Without a customer note the chevron is hidden even though items were added.
        assertEquals(View.GONE, chevron.visibility)

        // A second call replaces the rows instead of stacking them.
        view.setupView(null, "Front door", "Ring twice")
        // Only the drop-off text is given this time, so a single row remains, which shows the
        // first call's rows were removed.
        assertEquals(1, container.childCount)
        assertEquals("Ring twice", view.findViewById<TextView>(R.id.tvCustomerNotes).text.toString())
        assertEquals(View.VISIBLE, chevron.visibility)
        // With notes present, tapping the chevron is expected to hide the row container.
        chevron.performClick()
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun referralCodeFallsBackToTheReferralFieldAndHidesCopyOnError() {
        val view = ReferralCodeView(context)
        // The error message is read back through codeString, and the copy button is hidden.
        view.showNoCodeError("No code yet")
        assertEquals("No code yet", view.codeString)
        assertEquals(View.GONE, view.findViewById<View>(R.id.copy).visibility)

        // A later showCode replaces the error text in codeString.
        view.showCode("ABC123")
        assertEquals("ABC123", view.codeString)
    }

    @Test
    fun healthCareUploadButtonAsksTheScreenForItsUploadSheet() {
        val view = HealthCareUploadCardView(context)
        // Counts the callbacks, so one click must produce exactly one request for the upload
        // sheet.
        var sheets = 0
        view.setUploadButtonClickListener(object : IDocumentUploadView {
            override fun displayUploadBottomSheet() {
                sheets++
            }
        })
        // The hint is set before the click and is expected to stay visible with its text
        // afterwards.
        view.setUploadHint("Photo too dark")
        view.findViewById<View>(R.id.upload_button).performClick()
        assertEquals(1, sheets)
        assertEquals("Photo too dark", view.findViewById<TextView>(R.id.tvUploadHint).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvUploadHint).visibility)
    }

    @Test
    fun stopDetailsShowTheModelsTextsButtonsStatusAndOrderLabel() {
        val view = StopDetailsView(context)
        // test() subscribes before any click, so the emission from the first button's click is
        // recorded; the expected value is the model's "stop-1".
        val contact = PublishSubject.create<String>()
        val clicks = contact.test()
        // With this model the view is expected to hide subtitle2 and secondButton, show the status
        // text from R.string.returns and show order label "A".
        val model = StopDetailsUiModel(
            "Pickup by 2:05 PM", "Store 12", "1 Main St", null, true, "stop-1", contact, R.drawable.ic_contact_call, "Contact",
            stopStatusInfo = StatusInfo(R.style.BoldFontText, R.string.returns),
            orderLabelInfo = OrderLabelInfo("A", "#FF0071DC")
        )

        view.setup(model)
        assertEquals("Pickup by 2:05 PM", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.subtitle2).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.secondButton).visibility)
        assertEquals("Returns", view.findViewById<TextView>(R.id.statusInfo).text.toString())
        assertEquals("A", view.findViewById<TextView>(R.id.orderLabel).text.toString())
        view.findViewById<View>(R.id.firstButton).performClick()
        clicks.assertValue("stop-1")

        // A cancelled stop is greyed out but its status label keeps full alpha.
        view.setup(model, CheckListItemStatus.CANCELLED)
        // The cancelled state dims the title to 0.4 alpha, while the status keeps 1.
        assertEquals(0.4f, view.findViewById<View>(R.id.title).alpha)
        assertEquals(1f, view.findViewById<View>(R.id.statusInfo).alpha)
        // Setting up again without status or label must restore the title's alpha to 1 and hide
        // both groups, so setup has to undo the cancelled dimming.
        view.setup(model.copy(stopStatusInfo = null, orderLabelInfo = null))
        assertEquals(1f, view.findViewById<View>(R.id.title).alpha)
        assertEquals(View.GONE, view.findViewById<View>(R.id.statusInfo).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.orderLabelGroup).visibility)
    }

    @Test
    fun feedbackKeepsOneChoiceAndFallsBackToNoneWhenItIsCleared() {
        val view = FeedbackContainer(context)
        val values = mutableListOf<Feedback>()
        view.listener = object : FeedbackContainer.Listener {
            override fun onValueChanged(feedback: Feedback) { values.add(feedback) }
        }
        // Positive, then negative: only one choice stays checked, so positive is unchecked after
        // the second click.
        view.binding.positiveFeedbackButton.performClick()
        view.binding.negativeFeedbackButton.performClick()
        assertEquals(false, view.binding.positiveFeedbackButton.isChecked)
        // Tapping the checked negative button again clears it, and the listener gets NONE; the
        // three values arrive in click order.
        view.binding.negativeFeedbackButton.performClick()
        assertEquals(listOf(Feedback.POSITIVE, Feedback.NEGATIVE, Feedback.NONE), values)
    }

    @Test
    fun offerForecastDrawsABarAndALabelPerHourHighlightingTheCurrentOne() {
        val chart = OfferForecastBusyHoursBarCharts(context)
        // Ratios 1, 2 and 4. The first hour is labelled "9a" and greyed out, and the second hour
        // is highlighted.
        chart.setEntries(listOf(
            HourlyDSRatioUIModel(0, 1f, "9a", greyOutBarBackground = true),
            HourlyDSRatioUIModel(1, 2f, highlightBar = true),
            HourlyDSRatioUIModel(2, 4f)
        ))
        chart.setupView(6)
        // Called twice on purpose: the counts below stay at 3, so a repeated setup must not add
        // bars or labels.
        chart.setupView(6)
        val bars = chart.findViewById<LinearLayout>(R.id.chartContainer)
        assertEquals(3, bars.childCount)
        assertEquals(3, chart.findViewById<LinearLayout>(R.id.chartLineContainer).childCount)
        val heights = (0 until 3).map { bars.getChildAt(it).findViewById<View>(R.id.bar).layoutParams.height }
        // Bar height scales with the ratio: the hour with ratio 4 is twice the height of the hour
        // with ratio 2.
        assertEquals(heights[2], heights[1] * 2)
        // Only the highlighted hour shows the current-time bar.
        assertEquals(View.VISIBLE, bars.getChildAt(1).findViewById<View>(R.id.currentTimeBar).visibility)
        assertEquals(View.GONE, bars.getChildAt(2).findViewById<View>(R.id.currentTimeBar).visibility)
    }

    @Test
    fun weeklyEarningHeaderShowsOnlyPositiveRowsAndTogglesItsBreakdown() {
        val header = WeeklyEarningHeader(context)
        // Trip earning 40.0 is positive and the bonus is 0.0, so only the trips row is expected to
        // show; no adjustments row is given either. DDI_PAID gives the "Confirmed weekly pay"
        // label.
        val week = WeeklyEarning(
            42.5, 40.0, 2.5, TransactionStatus.DDI_PAID, 3, 1, 0, "USD", Date(0), Date(0), emptyList(), emptyList(),
            incentiveBonusEarning = EarningsType(0.0, name = "Bonus"),
            tripEarning = EarningsType(40.0)
        )
        header.setupHeader(week, PublishSubject.create(), PublishSubject.create(), PublishSubject.create())
        assertEquals("Confirmed weekly pay", header.findViewById<TextView>(R.id.paymentsLabel).text.toString())
        val trips = header.findViewById<View>(R.id.tripsEarningBreakdownView)
        assertEquals(View.VISIBLE, trips.visibility)
        assertEquals("Trips", trips.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.GONE, header.findViewById<View>(R.id.bonusBreakdownView).visibility)
        assertEquals(View.GONE, header.findViewById<View>(R.id.adjustmentsBreakdownView).visibility)

        // The breakdown holds the rows and starts collapsed; the first tap expands it and the next collapses it.
        val breakdown = header.findViewById<View>(R.id.expandableLayout)
        assertEquals(View.GONE, breakdown.visibility)
        // The trips row sits inside the expandable layout, so collapsing that layout hides the
        // rows.
        assertEquals(breakdown, trips.parent)
        header.findViewById<View>(R.id.chevronIcon).performClick()
        assertEquals(View.VISIBLE, breakdown.visibility)
        // The total value toggles the breakdown just as the chevron does, so this second tap
        // collapses it.
        header.findViewById<View>(R.id.totalPaidValue).performClick()
        assertEquals(View.GONE, breakdown.visibility)
    }

    @Test
    fun carouselHidesWhenEmptyAndShowsDotsOnlyForSeveralCards() {
        val carousel = CardCarousel(context)
        // One card, plus a copy with a different type, gives two distinct cards.
        val card = CarouselCardData(CarouselCardType.CARD_TYPE_APP_UPDATE, R.string.returns, R.drawable.blue_circle)
        val dots = carousel.findViewById<LinearLayout>(R.id.carouselSliderDots)
        carousel.handleCarouselVisibility(listOf(card, card.copy(type = CarouselCardType.CARD_TYPE_ADD_DRIVER_VEHICLE)), PublishSubject.create())
        assertEquals(View.VISIBLE, carousel.findViewById<View>(R.id.clCarouselCards).visibility)
        // Two cards give two dots; one card hides the dots; an empty list hides the whole card
        // group.
        assertEquals(2, dots.childCount)
        assertEquals(View.VISIBLE, dots.visibility)
        carousel.handleCarouselVisibility(listOf(card), PublishSubject.create())
        assertEquals(View.GONE, dots.visibility)
        carousel.handleCarouselVisibility(emptyList(), PublishSubject.create())
        assertEquals(View.GONE, carousel.findViewById<View>(R.id.clCarouselCards).visibility)
    }

    @Test
    fun substitutedItemShowsTheFirstSubstituteUnlessTheItemIsReturned() {
        val view = SubstitutedItemView(context)
        // One substitute line, whose description the view should show.
        val item = OrderItemViewModel().apply {
            substitutedLines = listOf(Substitute().apply { description = "Oat milk"; quantity = 2; unitPrice = 3.5 })
        }
        view.setupLayout(item)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Oat milk", view.findViewById<TextView>(R.id.substitutedProductName).text.toString())
        // The same item is changed and set up again; a return reason hides the whole view.
        item.returnReason = "DAMAGED"
        view.setupLayout(item)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun orderDetailsListTheOrdersOnlyWhenExpandedAndReportTheChevron() {
        val view = OrderDetailsView(context)
        val collapse = PublishSubject.create<OrderItemListUiModel>()
        val clicks = collapse.test()
        // showDetails is true, so the list shows with one adapter item per order.
        val model = OrderItemListUiModel("2 orders", listOf(OrderItemUiModel("1001", "A1"), OrderItemUiModel("1002", "B2")), true, collapse)
        view.setupView(model)
        val list = view.findViewById<RecyclerView>(R.id.sub_list)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(2, list.adapter!!.itemCount)
        view.findViewById<View>(R.id.collapseButton).performClick()
        // The collapse button emits the model itself on the subject.
        clicks.assertValue(model)
        view.setupView(model.copy(showDetails = false))
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun dayBarsGetTheirLegendColourAndEveryDayTheSameSlots() {
        val chart = DayViewBarCharts(context)
        // Only HIGH has a colour, and the first bar is expected to take it.
        val colors = listOf(Color("HIGH", "#FF0071DC"))
        // 6 legends over 2 days make 3 slots a day; this day fills two.
        chart.setupView(listOf(DayLegend("HIGH", 2f), DayLegend("LOW", 1f)), 2f, colors, 6, 2)
        assertEquals(3, chart.childCount)
        assertEquals(0xFF0071DC.toInt(), (chart.getChildAt(0).background as android.graphics.drawable.ColorDrawable).color)
        // The day values 2f and 1f give the first bar twice the second one's height.
        assertEquals(chart.getChildAt(0).layoutParams.height, chart.getChildAt(1).layoutParams.height * 2)
        // The third slot has no legend and gets zero height.
        assertEquals(0, chart.getChildAt(2).layoutParams.height)
    }

    @Test
    fun zoomableImageFitsTheLoadedImageWhenAGestureStarts() {
        val view = SparkZoomableImageLayout(context, null)
        val expanded = view.findViewById<ImageView>(R.id.expandedImage)
        // The loaded image, set after the view was built as a loaded URL is.
        val image = BitmapDrawable(context.resources, Bitmap.createBitmap(400, 1000, Bitmap.Config.ARGB_8888))
        expanded.setImageDrawable(image)
        // Exact width of 1000 and unspecified height, then layout, so expanded has a measured size
        // before the gesture.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // A single ACTION_DOWN at (10, 10) with down and event time 0 is enough to start the
        // gesture.
        view.findViewById<View>(R.id.thumbnailImage).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))

        val width = expanded.measuredWidth.toFloat()
        val height = expanded.measuredHeight.toFloat()
        // Fit-inside scale, centred. For example, in a 1000x1000 view the scale is min(2.5, 1.0) =
        // 1.0, giving an x offset of (1000 - 400) / 2 = 300 and a y offset of 0.
        val scale = minOf(width / image.intrinsicWidth, height / image.intrinsicHeight)
        val fitted = floatArrayOf(scale, 0f, (width - scale * image.intrinsicWidth) / 2, 0f, scale, (height - scale * image.intrinsicHeight) / 2, 0f, 0f, 1f)
        // The 0.01 tolerance absorbs float rounding in the nine matrix values.
        assertArrayEquals(fitted, FloatArray(9).also { expanded.imageMatrix.getValues(it) }, 0.01f)
    }
}
