/*
 * Binds the equity card overview item: card background and diamond images, a user avatar and name,
 * effective time, opened count, privilege description, and an icon pager with its indicator. The
 * inflate overloads parse equity_card_item_overview and pass its root to bind. bind looks up nine
 * children in the order the fields are declared and throws a NullPointerException naming the first
 * one that is absent. Success needs all nine present and a ConstraintLayout root. The holder then
 * only stores final references, so calling bind twice on one root yields two holders pointing at
 * the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.common.ui.CircleImageView;
import com.lorlanex.android.tiku.ui.equitycard.widget.EquityCardViewPagerIndicator;
import com.lorlanex.android.tiku.ui.home.index.widget.AutoHeightViewPager;

public final class EquityCardItemOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDiamondImg;

    @NonNull
    public final ImageView ivEquityCardBg;

    @NonNull
    public final CircleImageView ivUserAvatar;

    @NonNull
    public final CanvasClipTextView tvEffectiveTime;

    @NonNull
    public final TextView tvEquityCardOpenedNum;

    @NonNull
    public final MediumBoldTextView tvPrivilegeDescTxt;

    @NonNull
    public final MediumBoldTextView tvUserName;

    @NonNull
    public final AutoHeightViewPager vpIcon;

    @NonNull
    public final EquityCardViewPagerIndicator vpIndicator;

    private EquityCardItemOverviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDiamondImg, @NonNull ImageView ivEquityCardBg,
            @NonNull CircleImageView ivUserAvatar, @NonNull CanvasClipTextView tvEffectiveTime,
            @NonNull TextView tvEquityCardOpenedNum,
            @NonNull MediumBoldTextView tvPrivilegeDescTxt,
            @NonNull MediumBoldTextView tvUserName, @NonNull AutoHeightViewPager vpIcon,
            @NonNull EquityCardViewPagerIndicator vpIndicator) {
      this.rootView = rootView;
      this.ivDiamondImg = ivDiamondImg;
      this.ivEquityCardBg = ivEquityCardBg;
      this.ivUserAvatar = ivUserAvatar;
      this.tvEffectiveTime = tvEffectiveTime;
      this.tvEquityCardOpenedNum = tvEquityCardOpenedNum;
      this.tvPrivilegeDescTxt = tvPrivilegeDescTxt;
      this.tvUserName = tvUserName;
      this.vpIcon = vpIcon;
      this.vpIndicator = vpIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static EquityCardItemOverviewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static EquityCardItemOverviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attach false so bind gets the item root. A non-null parent still shapes the
      // root's layout parameters, and adding to it happens only when attachToParent is true.
      View root = inflater.inflate(R.layout.equity_card_item_overview, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static EquityCardItemOverviewBinding bind(@NonNull View rootView) {
      // Each missing view breaks out with its id for the error below.
      int id;
      missingId: {
        // Each lookup starts from the root, not from the previous match, so how these views nest
        // inside one another does not change which ids succeed.
        id = R.id.iv_diamond_img;
        ImageView ivDiamondImg = ViewBindings.findChildViewById(rootView, id);
        if (ivDiamondImg == null) {
          break missingId;
        }

        id = R.id.iv_equity_card_bg;
        ImageView ivEquityCardBg = ViewBindings.findChildViewById(rootView, id);
        if (ivEquityCardBg == null) {
          break missingId;
        }

        id = R.id.iv_user_avatar;
        CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivUserAvatar == null) {
          break missingId;
        }

        id = R.id.tv_effective_time;
        CanvasClipTextView tvEffectiveTime = ViewBindings.findChildViewById(rootView, id);
        if (tvEffectiveTime == null) {
          break missingId;
        }

        id = R.id.tv_equity_card_opened_num;
        TextView tvEquityCardOpenedNum = ViewBindings.findChildViewById(rootView, id);
        if (tvEquityCardOpenedNum == null) {
          break missingId;
        }

        id = R.id.tv_privilege_desc_txt;
        MediumBoldTextView tvPrivilegeDescTxt = ViewBindings.findChildViewById(rootView, id);
        if (tvPrivilegeDescTxt == null) {
          break missingId;
        }

        id = R.id.tv_user_name;
        MediumBoldTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
        if (tvUserName == null) {
          break missingId;
        }

        // The icon pager and its indicator are checked separately. A layout that keeps the pager
        // but drops the indicator still fails, with the indicator's id in the message.
        id = R.id.vp_icon;
        AutoHeightViewPager vpIcon = ViewBindings.findChildViewById(rootView, id);
        if (vpIcon == null) {
          break missingId;
        }

        id = R.id.vp_indicator;
        EquityCardViewPagerIndicator vpIndicator = ViewBindings.findChildViewById(rootView, id);
        if (vpIndicator == null) {
          break missingId;
        }

        // Argument order must match the constructor's parameter list. Several neighbours share a
        // type, so swapping tvPrivilegeDescTxt and tvUserName, for instance, would compile yet
        // bind the wrong views.
        return new EquityCardItemOverviewBinding((ConstraintLayout) rootView, ivDiamondImg,
            ivEquityCardBg, ivUserAvatar, tvEffectiveTime, tvEquityCardOpenedNum,
            tvPrivilegeDescTxt, tvUserName, vpIcon, vpIndicator);
      }
      // The id variable still holds the lookup that failed. If the first eight views exist but
      // vp_indicator does not, the message names vp_indicator.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
