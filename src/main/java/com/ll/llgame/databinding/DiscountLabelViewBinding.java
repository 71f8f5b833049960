/*
 * Builds or wraps the discount_label_view layout and binds twenty-seven child views by id into
 * final fields. Each field name is the camel-case form of its snake_case id. inflate creates the
 * tree, optionally attaches it to a parent, and passes it to bind. bind walks the ids in a fixed
 * order and either builds the binding or throws at the first id it cannot find, even when other
 * views were found. The root must be a FrameLayout.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

public final class DiscountLabelViewBinding implements ViewBinding {
  /**
   * The same view that bind received, narrowed to FrameLayout and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The horizontal_ pair is a TextView label and a FrameLayout, and both must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView horizontalDiscountLabel;

  @NonNull
  public final FrameLayout horizontalTypeLayout;

  /**
   * The normal_ group holds most of the fields: labels, units and voucher tags as TextViews,
   * discount rows as LinearLayouts and type layouts as FrameLayouts, including _v5 and _mini
   * variants.
   */
  @NonNull
  public final TextView normalDiscountLabel;

  @NonNull
  public final TextView normalDiscountLabelV5;

  @NonNull
  public final TextView normalDiscountLabelV5Mini;

  @NonNull
  public final TextView normalDiscountLabelV5Unit;

  @NonNull
  public final TextView normalDiscountLabelV5UnitMini;

  @NonNull
  public final TextView normalFanliLabelV5;

  @NonNull
  public final TextView normalFanliLabelV5Mini;

  @NonNull
  public final FrameLayout normalTypeLayout;

  @NonNull
  public final FrameLayout normalTypeLayoutV5;

  @NonNull
  public final LinearLayout normalTypeLayoutV5Discount;

  @NonNull
  public final LinearLayout normalTypeLayoutV5DiscountMini;

  @NonNull
  public final FrameLayout normalTypeLayoutV5Mini;

  @NonNull
  public final TextView normalVoucherDiscountTag;

  @NonNull
  public final TextView normalVoucherDiscountTagV5;

  @NonNull
  public final TextView normalVoucherDiscountTagV5Mini;

  /**
   * The open_server_ai_recommend_ group mixes TextView labels, a LinearLayout discount row and a
   * FrameLayout type layout.
   */
  @NonNull
  public final TextView openServerAiRecommendDiscountLabel;

  @NonNull
  public final TextView openServerAiRecommendDiscountUnit;

  @NonNull
  public final LinearLayout openServerAiRecommendTypeDiscount;

  @NonNull
  public final TextView openServerAiRecommendTypeFanliLabel;

  @NonNull
  public final FrameLayout openServerAiRecommendTypeLayout;

  @NonNull
  public final TextView openServerAiRecommendVoucherDiscountTag;

  /**
   * The search_ group is three TextViews plus the FrameLayout search_type_layout.
   */
  @NonNull
  public final TextView searchDiscountLabel;

  @NonNull
  public final TextView searchFanliLabel;

  @NonNull
  public final FrameLayout searchTypeLayout;

  @NonNull
  public final TextView searchVoucherDiscountTag;

  /**
   * Parameters follow the exact order bind looks the views up and passes them. Reordering either
   * side without the other would bind views to the wrong fields wherever the types match.
   */
  public DiscountLabelViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView horizontalDiscountLabel, @NonNull FrameLayout horizontalTypeLayout,
      @NonNull TextView normalDiscountLabel, @NonNull TextView normalDiscountLabelV5,
      @NonNull TextView normalDiscountLabelV5Mini, @NonNull TextView normalDiscountLabelV5Unit,
      @NonNull TextView normalDiscountLabelV5UnitMini, @NonNull TextView normalFanliLabelV5,
      @NonNull TextView normalFanliLabelV5Mini, @NonNull FrameLayout normalTypeLayout,
      @NonNull FrameLayout normalTypeLayoutV5,
      @NonNull LinearLayout normalTypeLayoutV5Discount,
      @NonNull LinearLayout normalTypeLayoutV5DiscountMini,
      @NonNull FrameLayout normalTypeLayoutV5Mini, @NonNull TextView normalVoucherDiscountTag,
      @NonNull TextView normalVoucherDiscountTagV5,
      @NonNull TextView normalVoucherDiscountTagV5Mini,
      @NonNull TextView openServerAiRecommendDiscountLabel,
      @NonNull TextView openServerAiRecommendDiscountUnit,
      @NonNull LinearLayout openServerAiRecommendTypeDiscount,
      @NonNull TextView openServerAiRecommendTypeFanliLabel,
      @NonNull FrameLayout openServerAiRecommendTypeLayout,
      @NonNull TextView openServerAiRecommendVoucherDiscountTag,
      @NonNull TextView searchDiscountLabel, @NonNull TextView searchFanliLabel,
      @NonNull FrameLayout searchTypeLayout, @NonNull TextView searchVoucherDiscountTag) {
    this.rootView = rootView;
    this.horizontalDiscountLabel = horizontalDiscountLabel;
    this.horizontalTypeLayout = horizontalTypeLayout;
    this.normalDiscountLabel = normalDiscountLabel;
    this.normalDiscountLabelV5 = normalDiscountLabelV5;
    this.normalDiscountLabelV5Mini = normalDiscountLabelV5Mini;
    this.normalDiscountLabelV5Unit = normalDiscountLabelV5Unit;
    this.normalDiscountLabelV5UnitMini = normalDiscountLabelV5UnitMini;
    this.normalFanliLabelV5 = normalFanliLabelV5;
    this.normalFanliLabelV5Mini = normalFanliLabelV5Mini;
    this.normalTypeLayout = normalTypeLayout;
    this.normalTypeLayoutV5 = normalTypeLayoutV5;
    this.normalTypeLayoutV5Discount = normalTypeLayoutV5Discount;
    this.normalTypeLayoutV5DiscountMini = normalTypeLayoutV5DiscountMini;
    this.normalTypeLayoutV5Mini = normalTypeLayoutV5Mini;
    this.normalVoucherDiscountTag = normalVoucherDiscountTag;
    this.normalVoucherDiscountTagV5 = normalVoucherDiscountTagV5;
    this.normalVoucherDiscountTagV5Mini = normalVoucherDiscountTagV5Mini;
    this.openServerAiRecommendDiscountLabel = openServerAiRecommendDiscountLabel;
    this.openServerAiRecommendDiscountUnit = openServerAiRecommendDiscountUnit;
    this.openServerAiRecommendTypeDiscount = openServerAiRecommendTypeDiscount;
    this.openServerAiRecommendTypeFanliLabel = openServerAiRecommendTypeFanliLabel;
    this.openServerAiRecommendTypeLayout = openServerAiRecommendTypeLayout;
    this.openServerAiRecommendVoucherDiscountTag = openServerAiRecommendVoucherDiscountTag;
    this.searchDiscountLabel = searchDiscountLabel;
    this.searchFanliLabel = searchFanliLabel;
    this.searchTypeLayout = searchTypeLayout;
    this.searchVoucherDiscountTag = searchVoucherDiscountTag;
  }

  /**
   * Satisfies ViewBinding by returning the FrameLayout root given to the constructor.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent serves only to build layout parameters. It then
   * calls addView itself when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DiscountLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discount_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Requires all twenty-seven ids to resolve within rootView's subtree. findViewById also checks
   * rootView itself, and the first match found is bound.
   */
  @NonNull
  public static DiscountLabelViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. If both horizontal_type_layout and
      // search_fanli_label are absent, the message names horizontal_type_layout.
      id = R.id.horizontal_discount_label;
      // The typed assignment is an implicit cast, so a view with this id but another class throws
      // ClassCastException here instead of being reported as missing.
      TextView horizontalDiscountLabel = rootView.findViewById(id);
      if (horizontalDiscountLabel == null) {
        break missingId;
      }

      id = R.id.horizontal_type_layout;
      FrameLayout horizontalTypeLayout = rootView.findViewById(id);
      if (horizontalTypeLayout == null) {
        break missingId;
      }

      id = R.id.normal_discount_label;
      TextView normalDiscountLabel = rootView.findViewById(id);
      if (normalDiscountLabel == null) {
        break missingId;
      }

      // Each _v5 id is a separate required view, not an alternative to normal_discount_label; all
      // of them must be present.
      id = R.id.normal_discount_label_v5;
      TextView normalDiscountLabelV5 = rootView.findViewById(id);
      if (normalDiscountLabelV5 == null) {
        break missingId;
      }

      id = R.id.normal_discount_label_v5_mini;
      TextView normalDiscountLabelV5Mini = rootView.findViewById(id);
      if (normalDiscountLabelV5Mini == null) {
        break missingId;
      }

      id = R.id.normal_discount_label_v5_unit;
      TextView normalDiscountLabelV5Unit = rootView.findViewById(id);
      if (normalDiscountLabelV5Unit == null) {
        break missingId;
      }

      id = R.id.normal_discount_label_v5_unit_mini;
      TextView normalDiscountLabelV5UnitMini = rootView.findViewById(id);
      if (normalDiscountLabelV5UnitMini == null) {
        break missingId;
      }

      id = R.id.normal_fanli_label_v5;
      TextView normalFanliLabelV5 = rootView.findViewById(id);
      if (normalFanliLabelV5 == null) {
        break missingId;
      }

      id = R.id.normal_fanli_label_v5_mini;
      TextView normalFanliLabelV5Mini = rootView.findViewById(id);
      if (normalFanliLabelV5Mini == null) {
        break missingId;
      }

      // Layout ids are looked up as FrameLayout or LinearLayout, so declaring them with another
      // container class in the layout makes bind fail at these steps.
      id = R.id.normal_type_layout;
      FrameLayout normalTypeLayout = rootView.findViewById(id);
      if (normalTypeLayout == null) {
        break missingId;
      }

      id = R.id.normal_type_layout_v5;
      FrameLayout normalTypeLayoutV5 = rootView.findViewById(id);
      if (normalTypeLayoutV5 == null) {
        break missingId;
      }

      id = R.id.normal_type_layout_v5_discount;
      LinearLayout normalTypeLayoutV5Discount = rootView.findViewById(id);
      if (normalTypeLayoutV5Discount == null) {
        break missingId;
      }

      id = R.id.normal_type_layout_v5_discount_mini;
      LinearLayout normalTypeLayoutV5DiscountMini = rootView.findViewById(id);
      if (normalTypeLayoutV5DiscountMini == null) {
        break missingId;
      }

      id = R.id.normal_type_layout_v5_mini;
      FrameLayout normalTypeLayoutV5Mini = rootView.findViewById(id);
      if (normalTypeLayoutV5Mini == null) {
        break missingId;
      }

      // The three voucher tag ids of the normal_ group are each required and are checked in the
      // order plain, _v5, _v5_mini.
      id = R.id.normal_voucher_discount_tag;
      TextView normalVoucherDiscountTag = rootView.findViewById(id);
      if (normalVoucherDiscountTag == null) {
        break missingId;
      }

      id = R.id.normal_voucher_discount_tag_v5;
      TextView normalVoucherDiscountTagV5 = rootView.findViewById(id);
      if (normalVoucherDiscountTagV5 == null) {
        break missingId;
      }

      id = R.id.normal_voucher_discount_tag_v5_mini;
      TextView normalVoucherDiscountTagV5Mini = rootView.findViewById(id);
      if (normalVoucherDiscountTagV5Mini == null) {
        break missingId;
      }

      // From here the open_server_ai_recommend_ ids are checked. Reaching this point means every
      // horizontal_ and normal_ view was found.
      id = R.id.open_server_ai_recommend_discount_label;
      TextView openServerAiRecommendDiscountLabel = rootView.findViewById(id);
      if (openServerAiRecommendDiscountLabel == null) {
        break missingId;
      }

      id = R.id.open_server_ai_recommend_discount_unit;
      TextView openServerAiRecommendDiscountUnit = rootView.findViewById(id);
      if (openServerAiRecommendDiscountUnit == null) {
        break missingId;
      }

      id = R.id.open_server_ai_recommend_type_discount;
      LinearLayout openServerAiRecommendTypeDiscount = rootView.findViewById(id);
      if (openServerAiRecommendTypeDiscount == null) {
        break missingId;
      }

      id = R.id.open_server_ai_recommend_type_fanli_label;
      TextView openServerAiRecommendTypeFanliLabel = rootView.findViewById(id);
      if (openServerAiRecommendTypeFanliLabel == null) {
        break missingId;
      }

      id = R.id.open_server_ai_recommend_type_layout;
      FrameLayout openServerAiRecommendTypeLayout = rootView.findViewById(id);
      if (openServerAiRecommendTypeLayout == null) {
        break missingId;
      }

      id = R.id.open_server_ai_recommend_voucher_discount_tag;
      TextView openServerAiRecommendVoucherDiscountTag = rootView.findViewById(id);
      if (openServerAiRecommendVoucherDiscountTag == null) {
        break missingId;
      }

      // The search_ ids come last, so a missing search view is reported only when every earlier
      // view exists.
      id = R.id.search_discount_label;
      TextView searchDiscountLabel = rootView.findViewById(id);
      if (searchDiscountLabel == null) {
        break missingId;
      }

      id = R.id.search_fanli_label;
      TextView searchFanliLabel = rootView.findViewById(id);
      if (searchFanliLabel == null) {
        break missingId;
      }

      id = R.id.search_type_layout;
      FrameLayout searchTypeLayout = rootView.findViewById(id);
      if (searchTypeLayout == null) {
        break missingId;
      }

      id = R.id.search_voucher_discount_tag;
      TextView searchVoucherDiscountTag = rootView.findViewById(id);
      if (searchVoucherDiscountTag == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null views. The root is then cast
      // to FrameLayout, which throws ClassCastException for any other root type.
      return new DiscountLabelViewBinding((FrameLayout) rootView, horizontalDiscountLabel,
          horizontalTypeLayout, normalDiscountLabel, normalDiscountLabelV5,
          normalDiscountLabelV5Mini, normalDiscountLabelV5Unit, normalDiscountLabelV5UnitMini,
          normalFanliLabelV5, normalFanliLabelV5Mini, normalTypeLayout, normalTypeLayoutV5,
          normalTypeLayoutV5Discount, normalTypeLayoutV5DiscountMini, normalTypeLayoutV5Mini,
          normalVoucherDiscountTag, normalVoucherDiscountTagV5, normalVoucherDiscountTagV5Mini,
          openServerAiRecommendDiscountLabel, openServerAiRecommendDiscountUnit,
          openServerAiRecommendTypeDiscount, openServerAiRecommendTypeFanliLabel,
          openServerAiRecommendTypeLayout, openServerAiRecommendVoucherDiscountTag,
          searchDiscountLabel, searchFanliLabel, searchTypeLayout, searchVoucherDiscountTag);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported at bind time with its id name, so no field of a returned binding
    // is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
