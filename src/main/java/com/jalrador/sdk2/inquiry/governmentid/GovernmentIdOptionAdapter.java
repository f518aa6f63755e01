/*
 * Shows each enabled ID class as a tappable row in a RecyclerView and reports the tapped row's
 * idConfig through onItemSelected. onCreateViewHolder inflates the row layout, builds its binding
 * and applies the step styles once per holder. onBindViewHolder then fills the label, picks either
 * a remote image from the select page or a built-in layered icon, and wires the click. The icon
 * path depends on showIcon, read once from the theme, and built icons are kept in iconCache by
 * position.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.miroro.sparkdriver.R;
import com.jalrador.sdk2.inquiry.governmentid.databinding.ScanLayoutBinding;
import com.jalrador.sdk2.inquiry.network.dto.NextStep;
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles;
import com.jalrador.sdk2.inquiry.network.dto.styling.TextBasedComponentStyle;
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;
import com.jalrador.sdk2.inquiry.shared.BindingViewHolder;
import com.jalrador.sdk2.inquiry.shared.ThemeAttributeResolver;
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler;
import com.jalrador.sdk2.inquiry.steps.ui.utils.ImageLoader;
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class GovernmentIdOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    public final List<EnabledIdClass> items;
    public final StepStyles.GovernmentIdStepStyle styles;
    public final NextStep.GovernmentId.AssetConfig.SelectPage selectPage;
    public final Function1<GovernmentIdSelection, kotlin.Unit> onItemSelected;
    /**
     * Built icon drawables keyed by adapter position. An entry is filled the first time a position
     * is bound without a remote image and reused on later binds of that position.
     */
    public final HashMap<Integer, Drawable> iconCache;
    /**
     * True unless the boolean theme attribute read in the constructor resolves to true.
     */
    public final boolean showIcon;
    /**
     * Read only in onBindViewHolder, so a change reaches a row's root view only when that row is
     * bound again.
     */
    public boolean enabled;

    public GovernmentIdOptionAdapter(Context context, List<EnabledIdClass> items, StepStyles.GovernmentIdStepStyle styles, NextStep.GovernmentId.AssetConfig.SelectPage selectPage, Function1<GovernmentIdSelection, kotlin.Unit> onItemSelected) {
        this.items = items;
        this.styles = styles;
        this.selectPage = selectPage;
        this.onItemSelected = onItemSelected;
        this.iconCache = new HashMap<>();
        this.showIcon = !ThemeAttributeResolver.resolveBoolean(context, R.attr.personaGovIdSelectHideIcon);
        this.enabled = true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EnabledIdClass item = this.items.get(position);
        // Holders passed here are the ones onCreateViewHolder built, and each wraps a
        // ScanLayoutBinding.
        ScanLayoutBinding binding = (ScanLayoutBinding) ((BindingViewHolder) viewHolder).binding;
        binding.label.setText(item.name);
        IdIcon icon = item.icon;
        // The icon's ordinal picks the select-page image: 0 takes iconPassport, 1
        // iconGovernmentId, 2 iconDriversLicense, and 3 iconNationalId, falling back to
        // iconGovernmentId when that is null. With no select page every case yields null, and any
        // other ordinal throws NoWhenBranchMatchedException.
        int i = icon.ordinal();
        NextStep.GovernmentId.AssetConfig.SelectPage selectPage = this.selectPage;
        UiComponentConfig.RemoteImage imageResource;
        if (i == 0) {
            imageResource = selectPage != null ? selectPage.getIconPassport() : null;
        } else if (i == 1) {
            imageResource = selectPage != null ? selectPage.getIconGovernmentId() : null;
        } else if (i == 2) {
            imageResource = selectPage != null ? selectPage.getIconDriversLicense() : null;
        } else if (i == 3) {
            imageResource = selectPage != null ? selectPage.getIconNationalId() : null;
            if (imageResource == null) {
                imageResource = selectPage != null ? selectPage.getIconGovernmentId() : null;
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        ConstraintLayout constraintLayout = binding.iconContainer;
        // A recycled holder may still carry a view stored under this tag by an earlier bind.
        // Removing it from the container keeps the previous row's remote image from showing in
        // this row.
        Object tag = constraintLayout.getTag(R.id.pi2_remote_image_view);
        View imageView;
        if (tag instanceof View) {
            imageView = (View) tag;
        } else {
            imageView = null;
        }
        if (imageView != null) {
            constraintLayout.removeView(imageView);
        }

        View textView = binding.label;
        View root = binding.root;
        if (!this.showIcon) {
            // With no icon column, the label's start padding drops to 0.
            constraintLayout.setVisibility(View.GONE);
            textView.setPaddingRelative(0, textView.getPaddingTop(), textView.getPaddingEnd(), textView.getPaddingBottom());
        } else {
            ImageView imageView2 = binding.icon;
            if (imageResource != null) {
                // The value returned by ImageLoader.load is stored under the tag so the next bind
                // of this holder can remove it. The built-in icon is hidden, and the label gets 8
                // dp of start padding.
                constraintLayout.setTag(R.id.pi2_remote_image_view, ImageLoader.load(imageResource, constraintLayout, true));
                imageView2.setVisibility(View.GONE);
                textView.setPaddingRelative((int) StyleUnits.dpToPx(8.0), textView.getPaddingTop(), textView.getPaddingEnd(), textView.getPaddingBottom());
            } else {
                imageView2.setVisibility(View.VISIBLE);
                HashMap<Integer, Drawable> iconCache = this.iconCache;

                // Example: the first bind of position 2 builds and stores its layered icon. When a
                // recycled holder binds position 2 again, the stored drawable is set without
                // rebuilding it.
                if (iconCache.get(position) != null) {
                    imageView2.setImageDrawable(iconCache.get(position));
                } else {
                    // Ordinals map to built-in drawables in the same order as the select-page
                    // images: world, card, flag and house.
                    int iconOrdinal = icon.ordinal();
                    int drawableIcon;
                    if (iconOrdinal == 0) {
                        drawableIcon = R.drawable.pi2_governmentid_world;
                    } else if (iconOrdinal == 1) {
                        drawableIcon = R.drawable.pi2_governmentid_card;
                    } else if (iconOrdinal == 2) {
                        drawableIcon = R.drawable.pi2_governmentid_flag;
                    } else if (iconOrdinal == 3) {
                        drawableIcon = R.drawable.pi2_governmentid_house;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    Drawable drawable2 = AppCompatResources.getDrawable(root.getContext(), drawableIcon);
                    if (drawable2 != null) {
                        StepStyles.GovernmentIdStepStyle styles = this.styles;
                        Number numberGovernmentIdIconStrokeColor;
                        Integer value;
                        // Stroke and fill colors are optional style values. A null style or a null
                        // color leaves that layer untinted.
                        if (styles != null && (numberGovernmentIdIconStrokeColor = styles.getGovernmentIdIconStrokeColor()) != null) {
                            value = numberGovernmentIdIconStrokeColor.intValue();
                        } else {
                            value = null;
                        }
                        Number numberGovernmentIdIconFillColor;
                        Integer value2;
                        if (styles != null && (numberGovernmentIdIconFillColor = styles.getGovernmentIdIconFillColor()) != null) {
                            value2 = numberGovernmentIdIconFillColor.intValue();
                        } else {
                            value2 = null;
                        }
                        Context context = root.getContext();
                        ArrayList<Drawable> layers = new ArrayList<>();
                        if (value != null) {
                            // mutate gives this drawable its own state, so tinting it does not
                            // change other drawables loaded from the same resource.
                            drawable2.mutate().setTint(value);
                        }
                        Drawable drawable4 = AppCompatResources.getDrawable(context, R.drawable.pi2_governmentid_circle_background);
                        if (value2 != null && drawable4 != null) {
                            Drawable drawable5 = drawable4.mutate();
                            if (drawable5 != null) {
                                drawable5.setTint(value2);
                            }
                        }
                        // When the circle background loads, it goes first so it sits under the
                        // glyph. If it is missing, the layer drawable holds only the glyph.
                        if (drawable4 != null) {
                            layers.add(drawable4);
                        }
                        layers.add(drawable2);
                        LayerDrawable layerDrawable = new LayerDrawable(layers.toArray(new Drawable[0]));
                        // The drawable actually set on the view is what gets cached, so later
                        // binds reuse this same mutated instance.
                        imageView2.setImageDrawable(layerDrawable.mutate());
                        iconCache.put(position, imageView2.getDrawable());
                    }
                }
                // The label gets the same 8 dp start padding as in the remote-image branch.
                textView.setPaddingRelative((int) StyleUnits.dpToPx(8.0), textView.getPaddingTop(), textView.getPaddingEnd(), textView.getPaddingBottom());
            }
        }

        // The listener is replaced on every bind, so a recycled row reports the idConfig of the
        // item it now shows.
        root.setOnClickListener(v -> onItemSelected.invoke(item.idConfig));
        root.setEnabled(this.enabled);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot set to false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pi2_governmentid_idlist, viewGroup, false);
        // chevron holds the ID of the view being looked up, so when a lookup fails the exception
        // names that view. For example, a missing label gives a message ending in the resource
        // name of R.id.label.
        int chevron = R.id.chevron;
        ImageView chevronView = (ImageView) ViewBindings.findChildViewById(view, R.id.chevron);
        if (chevronView != null) {
            // The icon view is looked up with an ID from a different R class than the other views.
            chevron = com.miroro.voice.R.id.icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, com.miroro.voice.R.id.icon);
            if (iconView != null) {
                chevron = R.id.icon_container;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.icon_container);
                if (constraintLayout != null) {
                    chevron = R.id.label;
                    TextView labelView = (TextView) ViewBindings.findChildViewById(view, R.id.label);
                    if (labelView != null) {
                        // The inflated root must be a ConstraintLayout, and it is passed to the
                        // binding both first and last.
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                        ScanLayoutBinding itemBinding = new ScanLayoutBinding(constraintLayout2, chevronView, iconView, constraintLayout, labelView, constraintLayout2);
                        BindingViewHolder vh = new BindingViewHolder<>(itemBinding);
                        ScanLayoutBinding binding = (ScanLayoutBinding) vh.binding;
                        StepStyles.GovernmentIdStepStyle styles = this.styles;
                        if (styles != null) {
                            // Style values are applied once per holder here, not per bind, so they
                            // hold for every row the holder later shows.
                            TextBasedComponentStyle textBasedComponentStyle = styles.getGovernmentIdVerticalOptionTextStyle();
                            if (textBasedComponentStyle != null) {
                                TextViewStyler.applyTextStyle(binding.label, textBasedComponentStyle);
                            }
                        }
                        if (styles != null) {
                            Number number = styles.getChevronColor();
                            if (number != null) {
                                binding.chevron.setColorFilter(number.intValue());
                            }
                        }

                        if (styles != null) {
                            Number number2 = styles.getBackgroundColorValue();
                            if (number2 != null) {
                                int value4 = number2.intValue();
                                Number number3 = styles.getActiveOptionBackgroundColorValue();
                                if (number3 != null) {
                                    int value6 = number3.intValue();
                                    // A single empty state set matches every state, so the
                                    // active-option color is the ripple color in all states. The
                                    // plain background color fills the ripple's content, and no
                                    // mask is given. Both colors must be present; otherwise the
                                    // layout's own background stays.
                                    ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{value6});
                                    ColorDrawable colorDrawable = new ColorDrawable(value4);
                                    RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, colorDrawable, null);
                                    binding.root.setBackground(rippleDrawable);
                                }
                            }
                        }
                        if (styles != null) {
                            Number number4 = styles.getGovernmentIdSelectOptionMinRowHeight();
                            if (number4 != null) {
                                // The dp value is converted by StyleUnits.dpToPx before
                                // setMinHeight, which takes pixels.
                                binding.listItem.setMinHeight((int) StyleUnits.dpToPx(number4.doubleValue()));
                            }
                        }
                        return vh;
                    }
                }
            }
        }
        // Reached only when one of the four view lookups returns null.
        String label1 = "Missing required view with ID: ";
        label1 = label1.concat(view.getResources().getResourceName(chevron));
        throw new NullPointerException(label1);
    }
}
