/*
 * Binds the views of the activity_vip layout to typed, final fields so that callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which hand the new tree to bind, or passes an already inflated tree straight to bind.
 * bind looks up each of the 43 child ids in a fixed order and builds an instance only when every
 * one is found. The first absent id ends the lookups and surfaces as a NullPointerException that
 * names it. The root itself is not looked up; bind casts it to LinearLayout, and getRoot returns
 * it.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RTextView;

/**
 * Holds one reference per view of the layout, each assigned once by the private constructor, so a
 * live instance never has a missing view field.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * Private and not found by id: it is the very view passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.layout under the root; like every public field here it is non-null because
   * bind throws before construction if the lookup fails.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView loginPolicy;

  @NonNull
  public final TextView loginUser;

  @NonNull
  public final TextView loginUser0;

  @NonNull
  public final ImageView loginYes;

  @NonNull
  public final LinearLayout memberBuy;

  @NonNull
  public final ImageView memberCardLine;

  /**
   * The numbered ImageView fields and their By counterparts each map to one id with the same stem,
   * for example member_card_right_2_by for memberCardRight2By; bind checks them in ascending
   * number, each plain field before its By field, ending with memberCardRight5, which has no By
   * partner.
   */
  @NonNull
  public final ImageView memberCardRight1;

  @NonNull
  public final ImageView memberCardRight1By;

  @NonNull
  public final ImageView memberCardRight2;

  @NonNull
  public final ImageView memberCardRight2By;

  @NonNull
  public final ImageView memberCardRight3;

  @NonNull
  public final ImageView memberCardRight3By;

  @NonNull
  public final ImageView memberCardRight4;

  @NonNull
  public final ImageView memberCardRight4By;

  @NonNull
  public final ImageView memberCardRight5;

  /**
   * The title fields follow the same stem-to-id pattern, except that memberCardTitle5 is looked up
   * as member_card_title5 with no underscore before the number, so renaming that id in the layout
   * means editing its lookup separately from the others.
   */
  @NonNull
  public final TextView memberCardTitle1;

  @NonNull
  public final TextView memberCardTitle1By;

  @NonNull
  public final TextView memberCardTitle2;

  @NonNull
  public final TextView memberCardTitle2By;

  @NonNull
  public final TextView memberCardTitle2Value;

  @NonNull
  public final TextView memberCardTitle2ValueBy;

  @NonNull
  public final TextView memberCardTitle3;

  @NonNull
  public final TextView memberCardTitle3By;

  @NonNull
  public final TextView memberCardTitle3Value;

  @NonNull
  public final TextView memberCardTitle3ValueBy;

  @NonNull
  public final TextView memberCardTitle4;

  @NonNull
  public final TextView memberCardTitle4By;

  @NonNull
  public final TextView memberCardTitle5;

  @NonNull
  public final TextView memberCardTitle5By;

  @NonNull
  public final TextView memberCardTitleBy;

  @NonNull
  public final TextView memberCardTitleByNum;

  @NonNull
  public final TextView memberCardTitleByValue;

  /**
   * bind only stores this reference and sets neither adapter nor layout manager on it, so it shows
   * no items until both are attached.
   */
  @NonNull
  public final RecyclerView memberLevelRv;

  @NonNull
  public final TextView memberLevelTitle;

  @NonNull
  public final TextView memberLevelTitleNobuy;

  @NonNull
  public final ConstraintLayout memberNoBuy;

  /**
   * Declared as RTextView, so bind's generic lookup is cast to that type at the assignment; a
   * plain TextView carrying the member_pay id would throw ClassCastException there instead of the
   * missing-id error.
   */
  @NonNull
  public final RTextView memberPay;

  @NonNull
  public final TextView memberPowerContent;

  @NonNull
  public final TextView memberPowerTitle;

  @NonNull
  public final TextView memberPowerValue;

  @NonNull
  public final TextView or;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check; the parameters are positional and must stay in the same order as the call in
   * bind.
   */
  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull TextView loginPolicy, @NonNull TextView loginUser, @NonNull TextView loginUser0,
      @NonNull ImageView loginYes, @NonNull LinearLayout memberBuy,
      @NonNull ImageView memberCardLine, @NonNull ImageView memberCardRight1,
      @NonNull ImageView memberCardRight1By, @NonNull ImageView memberCardRight2,
      @NonNull ImageView memberCardRight2By, @NonNull ImageView memberCardRight3,
      @NonNull ImageView memberCardRight3By, @NonNull ImageView memberCardRight4,
      @NonNull ImageView memberCardRight4By, @NonNull ImageView memberCardRight5,
      @NonNull TextView memberCardTitle1, @NonNull TextView memberCardTitle1By,
      @NonNull TextView memberCardTitle2, @NonNull TextView memberCardTitle2By,
      @NonNull TextView memberCardTitle2Value, @NonNull TextView memberCardTitle2ValueBy,
      @NonNull TextView memberCardTitle3, @NonNull TextView memberCardTitle3By,
      @NonNull TextView memberCardTitle3Value, @NonNull TextView memberCardTitle3ValueBy,
      @NonNull TextView memberCardTitle4, @NonNull TextView memberCardTitle4By,
      @NonNull TextView memberCardTitle5, @NonNull TextView memberCardTitle5By,
      @NonNull TextView memberCardTitleBy, @NonNull TextView memberCardTitleByNum,
      @NonNull TextView memberCardTitleByValue, @NonNull RecyclerView memberLevelRv,
      @NonNull TextView memberLevelTitle, @NonNull TextView memberLevelTitleNobuy,
      @NonNull ConstraintLayout memberNoBuy, @NonNull RTextView memberPay,
      @NonNull TextView memberPowerContent, @NonNull TextView memberPowerTitle,
      @NonNull TextView memberPowerValue, @NonNull TextView or, @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.loginPolicy = loginPolicy;
    this.loginUser = loginUser;
    this.loginUser0 = loginUser0;
    this.loginYes = loginYes;
    this.memberBuy = memberBuy;
    this.memberCardLine = memberCardLine;
    this.memberCardRight1 = memberCardRight1;
    this.memberCardRight1By = memberCardRight1By;
    this.memberCardRight2 = memberCardRight2;
    this.memberCardRight2By = memberCardRight2By;
    this.memberCardRight3 = memberCardRight3;
    this.memberCardRight3By = memberCardRight3By;
    this.memberCardRight4 = memberCardRight4;
    this.memberCardRight4By = memberCardRight4By;
    this.memberCardRight5 = memberCardRight5;
    this.memberCardTitle1 = memberCardTitle1;
    this.memberCardTitle1By = memberCardTitle1By;
    this.memberCardTitle2 = memberCardTitle2;
    this.memberCardTitle2By = memberCardTitle2By;
    this.memberCardTitle2Value = memberCardTitle2Value;
    this.memberCardTitle2ValueBy = memberCardTitle2ValueBy;
    this.memberCardTitle3 = memberCardTitle3;
    this.memberCardTitle3By = memberCardTitle3By;
    this.memberCardTitle3Value = memberCardTitle3Value;
    this.memberCardTitle3ValueBy = memberCardTitle3ValueBy;
    this.memberCardTitle4 = memberCardTitle4;
    this.memberCardTitle4By = memberCardTitle4By;
    this.memberCardTitle5 = memberCardTitle5;
    this.memberCardTitle5By = memberCardTitle5By;
    this.memberCardTitleBy = memberCardTitleBy;
    this.memberCardTitleByNum = memberCardTitleByNum;
    this.memberCardTitleByValue = memberCardTitleByValue;
    this.memberLevelRv = memberLevelRv;
    this.memberLevelTitle = memberLevelTitle;
    this.memberLevelTitleNobuy = memberLevelTitleNobuy;
    this.memberNoBuy = memberNoBuy;
    this.memberPay = memberPay;
    this.memberPowerContent = memberPowerContent;
    this.memberPowerTitle = memberPowerTitle;
    this.memberPowerValue = memberPowerValue;
    this.or = or;
    this.userLayout = userLayout;
  }

  /**
   * Returns the view that bind received, already narrowed to LinearLayout by the cast in bind, so
   * callers can add it to a hierarchy or set it as content without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams for the root from, so its
   * layout_ attributes are dropped and the tree is left unattached for the caller to place via
   * getRoot.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so that inflate returns the layout's own root rather
    // than parent; a non-null parent still supplies LayoutParams built from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so a caller asking to
    // attach must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a lookup fails the root is already inside parent when the
    // exception leaves this method.
    return bind(root);
  }

  /**
   * Accepts any view tree that carries the expected ids; the labelled block lets each failed
   * lookup jump past the constructor straight to the error path below.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id that failed; a tree
    // lacking login_user stops at the third lookup with id equal to R.id.login_user.
    int id;
    missingId: {
      id = R.id.layout;
      // findChildViewById returns null when no view under rootView has the id, and its result is
      // cast to the declared local type on assignment.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.login_policy;
      TextView loginPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicy == null) {
        break missingId;
      }

      id = R.id.login_user;
      TextView loginUser = ViewBindings.findChildViewById(rootView, id);
      if (loginUser == null) {
        break missingId;
      }

      id = R.id.login_user0;
      TextView loginUser0 = ViewBindings.findChildViewById(rootView, id);
      if (loginUser0 == null) {
        break missingId;
      }

      id = R.id.login_yes;
      ImageView loginYes = ViewBindings.findChildViewById(rootView, id);
      if (loginYes == null) {
        break missingId;
      }

      // The lookups run in field order, so when several ids are absent only the earliest in this
      // sequence is reported.
      id = R.id.member_buy;
      LinearLayout memberBuy = ViewBindings.findChildViewById(rootView, id);
      if (memberBuy == null) {
        break missingId;
      }

      id = R.id.member_card_line;
      ImageView memberCardLine = ViewBindings.findChildViewById(rootView, id);
      if (memberCardLine == null) {
        break missingId;
      }

      id = R.id.member_card_right_1;
      ImageView memberCardRight1 = ViewBindings.findChildViewById(rootView, id);
      if (memberCardRight1 == null) {
        break missingId;
      }

      id = R.id.member_card_right_1_by;
      ImageView memberCardRight1By = ViewBindings.findChildViewById(rootView, id);
      if (memberCardRight1By == null) {
        break missingId;
      }

      id = R.id.member_card_right_2;
      ImageView memberCardRight2 = ViewBindings.findChildViewById(rootView, id);
      if (memberCardRight2 == null) {
        break missingId;
      }

      id = R.id.member_card_right_2_by;
      ImageView memberCardRight2By = ViewBindings.findChildViewById(rootView, id);
      if (memberCardRight2By == null) {
        break missingId;
      }

      id = R.id.member_card_right_3;
      ImageView memberCardRight3 = ViewBindings.findChildViewById(rootView, id);
      if (memberCardRight3 == null) {
        break missingId;
      }

      id = R.id.member_card_right_3_by;
      ImageView memberCardRight3By = ViewBindings.findChildViewById(rootView, id);
      if (memberCardRight3By == null) {
        break missingId;
      }

      id = R.id.member_card_right_4;
      ImageView memberCardRight4 = ViewBindings.findChildViewById(rootView, id);
      if (memberCardRight4 == null) {
        break missingId;
      }

      id = R.id.member_card_right_4_by;
      ImageView memberCardRight4By = ViewBindings.findChildViewById(rootView, id);
      if (memberCardRight4By == null) {
        break missingId;
      }

      id = R.id.member_card_right_5;
      ImageView memberCardRight5 = ViewBindings.findChildViewById(rootView, id);
      if (memberCardRight5 == null) {
        break missingId;
      }

      // Title lookups begin only after all ImageView card lookups have passed, so a layout missing
      // member_card_right_5 never reaches this point.
      id = R.id.member_card_title_1;
      TextView memberCardTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle1 == null) {
        break missingId;
      }

      id = R.id.member_card_title_1_by;
      TextView memberCardTitle1By = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle1By == null) {
        break missingId;
      }

      id = R.id.member_card_title_2;
      TextView memberCardTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle2 == null) {
        break missingId;
      }

      id = R.id.member_card_title_2_by;
      TextView memberCardTitle2By = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle2By == null) {
        break missingId;
      }

      id = R.id.member_card_title_2_value;
      TextView memberCardTitle2Value = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle2Value == null) {
        break missingId;
      }

      id = R.id.member_card_title_2_value_by;
      TextView memberCardTitle2ValueBy = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle2ValueBy == null) {
        break missingId;
      }

      id = R.id.member_card_title_3;
      TextView memberCardTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle3 == null) {
        break missingId;
      }

      id = R.id.member_card_title_3_by;
      TextView memberCardTitle3By = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle3By == null) {
        break missingId;
      }

      id = R.id.member_card_title_3_value;
      TextView memberCardTitle3Value = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle3Value == null) {
        break missingId;
      }

      id = R.id.member_card_title_3_value_by;
      TextView memberCardTitle3ValueBy = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle3ValueBy == null) {
        break missingId;
      }

      id = R.id.member_card_title_4;
      TextView memberCardTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle4 == null) {
        break missingId;
      }

      id = R.id.member_card_title_4_by;
      TextView memberCardTitle4By = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle4By == null) {
        break missingId;
      }

      id = R.id.member_card_title5;
      TextView memberCardTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle5 == null) {
        break missingId;
      }

      id = R.id.member_card_title_5_by;
      TextView memberCardTitle5By = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitle5By == null) {
        break missingId;
      }

      // The three title_by fields without a number are checked after all numbered titles, so a
      // layout missing both member_card_title_1 and member_card_title_by reports
      // member_card_title_1.
      id = R.id.member_card_title_by;
      TextView memberCardTitleBy = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitleBy == null) {
        break missingId;
      }

      id = R.id.member_card_title_by_num;
      TextView memberCardTitleByNum = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitleByNum == null) {
        break missingId;
      }

      id = R.id.member_card_title_by_value;
      TextView memberCardTitleByValue = ViewBindings.findChildViewById(rootView, id);
      if (memberCardTitleByValue == null) {
        break missingId;
      }

      // The member_level views come next; a missing one here means all 33 card and login lookups
      // before it already succeeded.
      id = R.id.member_level_rv;
      RecyclerView memberLevelRv = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelRv == null) {
        break missingId;
      }

      id = R.id.member_level_title;
      TextView memberLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelTitle == null) {
        break missingId;
      }

      id = R.id.member_level_title_nobuy;
      TextView memberLevelTitleNobuy = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelTitleNobuy == null) {
        break missingId;
      }

      id = R.id.member_no_buy;
      ConstraintLayout memberNoBuy = ViewBindings.findChildViewById(rootView, id);
      if (memberNoBuy == null) {
        break missingId;
      }

      // The lookup's cast to RTextView happens here, so a type mismatch for member_pay surfaces at
      // this line rather than at construction.
      id = R.id.member_pay;
      RTextView memberPay = ViewBindings.findChildViewById(rootView, id);
      if (memberPay == null) {
        break missingId;
      }

      id = R.id.member_power_content;
      TextView memberPowerContent = ViewBindings.findChildViewById(rootView, id);
      if (memberPowerContent == null) {
        break missingId;
      }

      id = R.id.member_power_title;
      TextView memberPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberPowerTitle == null) {
        break missingId;
      }

      id = R.id.member_power_value;
      TextView memberPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (memberPowerValue == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 43 ids resolved.
      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, and only after every lookup has succeeded.
      return new ActivityVipBinding((LinearLayout) rootView, layout, loginPolicy, loginUser,
          loginUser0, loginYes, memberBuy, memberCardLine, memberCardRight1, memberCardRight1By,
          memberCardRight2, memberCardRight2By, memberCardRight3, memberCardRight3By,
          memberCardRight4, memberCardRight4By, memberCardRight5, memberCardTitle1, memberCardTitle1By,
          memberCardTitle2, memberCardTitle2By, memberCardTitle2Value, memberCardTitle2ValueBy,
          memberCardTitle3, memberCardTitle3By, memberCardTitle3Value, memberCardTitle3ValueBy,
          memberCardTitle4, memberCardTitle4By, memberCardTitle5, memberCardTitle5By,
          memberCardTitleBy, memberCardTitleByNum, memberCardTitleByValue, memberLevelRv,
          memberLevelTitle, memberLevelTitleNobuy, memberNoBuy, memberPay, memberPowerContent,
          memberPowerTitle, memberPowerValue, or, userLayout);
    }
    // Converts the numeric id into its "package:type/entry" resource name, for example
    // "com.evbevio.android:id/layout", so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended so that a layout edit which drops or renames an id fails at
    // bind time with that id named, rather than later at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
