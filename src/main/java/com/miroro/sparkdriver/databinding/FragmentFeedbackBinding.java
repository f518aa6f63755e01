/*
 * Binds the fragment_feedback layout, whose root is a NestedScrollView, to typed fields for its
 * comment, done and skip buttons, a cause section, a custom chip group and feedback container, an
 * order list and an included progress-bar layout. The inflate overloads inflate the layout and
 * hand its root to bind. bind resolves eleven child IDs in a fixed order and wraps the included
 * layout in its own binding. It creates the object only if all are found; otherwise the first
 * missing ID is named in a thrown NullPointerException.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.bugReport.view.AllCapsChipGroup;
import com.miroro.sparkdriver.ui.view.feedback.FeedbackContainer;

public final class FragmentFeedbackBinding implements ViewBinding {
   /**
    * Private; getRoot returns it typed as NestedScrollView.
    */
   @NonNull
   private final NestedScrollView rootView;

   @NonNull
   public final Button addComment;

   /**
    * A ConstraintLayout Group refers to other views by ID but is itself a child view with an ID,
    * so it is looked up and null-checked like the others.
    */
   @NonNull
   public final Group causeGroup;

   @NonNull
   public final TextView causeTitle;

   /**
    * A custom chip group type from the bug-report feature package; the lookup below casts to
    * exactly this class.
    */
   @NonNull
   public final AllCapsChipGroup causesList;

   /**
    * A ConstraintLayout nested inside the scroll-view root, distinct from rootView.
    */
   @NonNull
   public final ConstraintLayout containerView;

   @NonNull
   public final Button doneButton;

   @NonNull
   public final FeedbackContainer feedbackContainer;

   /**
    * A nested binding built from an included layout's root; the included views are reached through
    * it rather than through separate lookups.
    */
   @NonNull
   public final LoadingProgressBarBinding includedProgressBar;

   @NonNull
   public final RecyclerView orderList;

   @NonNull
   public final TextView questionTitle;

   @NonNull
   public final Button skipButton;

   /**
    * Private so that only bind constructs it, after all eleven views have been found and the
    * include has been bound; every field is therefore non-null.
    */
   private FragmentFeedbackBinding(@NonNull NestedScrollView rootView, @NonNull Button addComment,
                                   @NonNull Group causeGroup, @NonNull TextView causeTitle,
                                   @NonNull AllCapsChipGroup causesList,
                                   @NonNull ConstraintLayout containerView, @NonNull Button doneButton,
                                   @NonNull FeedbackContainer feedbackContainer,
                                   @NonNull LoadingProgressBarBinding includedProgressBar,
                                   @NonNull RecyclerView orderList, @NonNull TextView questionTitle,
                                   @NonNull Button skipButton) {
      this.rootView = rootView;
      this.addComment = addComment;
      this.causeGroup = causeGroup;
      this.causeTitle = causeTitle;
      this.causesList = causesList;
      this.containerView = containerView;
      this.doneButton = doneButton;
      this.feedbackContainer = feedbackContainer;
      this.includedProgressBar = includedProgressBar;
      this.orderList = orderList;
      this.questionTitle = questionTitle;
      this.skipButton = skipButton;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent the root has no container layout params and is not attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params, but attachToRoot is false so that inflate returns the
      // NestedScrollView itself for bind, not the parent.
      View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
      // Requires a non-null parent when true, because addView is called on it directly.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentFeedbackBinding bind(@NonNull View rootView) {
      // The last looked-up ID is kept so a missing view can be reported by name.
      int id;
      // id is set before each search, and a miss jumps past the constructor. If causeTitle and
      // skipButton were both absent, the message would name causeTitle and nothing after it would
      // be searched.
      missingId: {
         id = R.id.addComment;
         Button addComment = (Button) ViewBindings.findChildViewById(rootView, id);
         if (addComment == null) {
            break missingId;
         }

         id = R.id.causeGroup;
         Group causeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
         if (causeGroup == null) {
            break missingId;
         }

         id = R.id.causeTitle;
         TextView causeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (causeTitle == null) {
            break missingId;
         }

         id = R.id.causesList;
         // If the view under this ID is not an AllCapsChipGroup, the cast throws
         // ClassCastException instead of the missing-view error.
         AllCapsChipGroup causesList = (AllCapsChipGroup) ViewBindings.findChildViewById(rootView, id);
         if (causesList == null) {
            break missingId;
         }

         id = R.id.containerView;
         ConstraintLayout containerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (containerView == null) {
            break missingId;
         }

         id = R.id.doneButton;
         Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
         if (doneButton == null) {
            break missingId;
         }

         id = R.id.feedbackContainer;
         FeedbackContainer feedbackContainer = (FeedbackContainer) ViewBindings.findChildViewById(rootView, id);
         if (feedbackContainer == null) {
            break missingId;
         }

         id = R.id.includedProgressBar;
         // Found as a plain View because it is the root of an include; a null here is reported as
         // a missing view like any other.
         View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
         if (includedProgressBar == null) {
            break missingId;
         }
         // Converts the include's root into the LoadingProgressBarBinding the constructor expects.
         LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

         id = R.id.orderList;
         RecyclerView orderList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (orderList == null) {
            break missingId;
         }

         id = R.id.questionTitle;
         TextView questionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (questionTitle == null) {
            break missingId;
         }

         id = R.id.skipButton;
         Button skipButton = (Button) ViewBindings.findChildViewById(rootView, id);
         if (skipButton == null) {
            break missingId;
         }

         // Runs only after all lookups have succeeded; the root cast requires bind's argument to
         // be a NestedScrollView.
         return new FragmentFeedbackBinding((NestedScrollView) rootView, addComment, causeGroup, causeTitle,
                 causesList, containerView, doneButton, feedbackContainer, binding_includedProgressBar,
                 orderList, questionTitle, skipButton);
      }
      // Maps the numeric ID of the failed lookup to its package:type/entry name for the exception
      // text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
