/*
 * Collects dialog settings through chained setters and turns them into a ComponentDialog in
 * create(). Unless a ready component was given with setDialogComponent, create() stacks a vertical
 * layout of optional title, content text and checkbox, followed by either one button per list
 * entry or a cancel/OK row. It then hands that layout, with the window options (mask,
 * outside-touch and back-key dismissal, gravity, priority, animation, radius, margin, background),
 * to ComponentDialog. Setters only store values, except setCheckBoxEnable, which builds its
 * component at once.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dialoglib.DialogManager;
import com.dialoglib.anim.AlphaDialogAnimation;
import com.dialoglib.anim.BottomPushAnimation;
import com.dialoglib.anim.DialogAnimation;
import com.dialoglib.component.ButtonComponent;
import com.dialoglib.component.CheckBoxComponent;
import com.dialoglib.component.ComponentDialogListener;
import com.dialoglib.component.TextComponent;
import com.dialoglib.component.TextTitleComponent;
import com.dialoglib.component.core.ComponentDialog;
import com.dialoglib.component.core.DialogBaseComponent;
import com.dialoglib.component.core.DialogLinearComponent;
import com.ym.ecpark.sxia.GlobalApplication;
import com.ym.ecpark.sxia.R;

import java.util.List;

/**
 * 简单快速使用文字标题type Dialog 创建工具类(单选 or 双选)
 */
public class YmDialogBuilder {

  /**
   * Set in create() on the checkbox and on the cancel/OK row so code holding the layout can find
   * them; list buttons from setButtons get no tag.
   */
  public static final String TAG_BUTTON = "ymDialogBtn";
  public static final String TAG_CHECKBOX = "ymDialogCheckbox";

  private Activity mAttachActivity;
  private CharSequence mTitle;
  private float mTitleSize;
  private CharSequence mContent;
  private int mContentGravity = Gravity.CENTER;
  private DialogBaseComponent mTargetDialogComponent;
  /**
   * Read from application resources when the builder is constructed; a null or empty cancel text
   * drops the cancel button, and with both texts empty no button row is added.
   */
  private CharSequence mCancelText = GlobalApplication.getInstance().getString(R.string.dialog_cancel_btn);
  private List<CharSequence> mButtons;
  private YmDialogItemClickListener mYmDialogItemClickListener;
  private CharSequence mOkText = GlobalApplication.getInstance().getString(R.string.dialog_ok_btn);
  /**
   * -1 means not set, so the button component keeps its own color; since Color.WHITE is also -1 as
   * an int, asking for white acts the same as not set.
   */
  private int mCancelColor = -1;
  private int mOkColor = -1;
  private CheckBoxComponent mCheckBoxComponent;
  /**
   * Zero, the default, keeps the title component's own color.
   */
  private int mTitleColor;
  private boolean mIsShowMaskView = true;
  private boolean mIsOutSideTouchDismiss = true;
  private boolean mIsRoundBorder = true;
  private int mRadius = 4;
  private ComponentDialogListener mComponentDialogListener;
  private int mGravity = Gravity.CENTER;
  private boolean mCanBackKeyDismiss = true;
  private boolean mIsSheetDialog = false;
  private int mEdgeMargin = -1;
  private int mDialogBackgroundColor = Color.WHITE;
  private int priority = 1;
  /**
   * Default handler for the cancel/OK row: both buttons only dismiss through DialogManager.
   * Replace it with setButtonListener to act on the choice; list buttons never use it.
   */
  private ButtonComponent.OnButtonClickListener mOnButtonClickListener = new ButtonComponent.OnButtonClickListener() {
    @Override
    public void onCancelClick(ComponentDialog componentDialog, View childAt) {
      DialogManager.getInstance().disMiss(componentDialog);
    }

    @Override
    public void onConfirmClick(ComponentDialog componentDialog, View childAt) {
      DialogManager.getInstance().disMiss(componentDialog);

    }
  };
  /**
   * Fade used unless setDialogAnimation replaces it or create() switches sheet dialogs to a bottom
   * push.
   */
  private DialogAnimation mDialogAnimation = new AlphaDialogAnimation();


  public YmDialogBuilder setTitle(CharSequence title) {
    this.mTitle = title;
    return YmDialogBuilder.this;
  }

  public YmDialogBuilder setTitleSize(float size) {
    this.mTitleSize = size;
    return YmDialogBuilder.this;
  }

  public YmDialogBuilder setTitleColor(int color) {
    this.mTitleColor = color;
    return YmDialogBuilder.this;
  }

  public YmDialogBuilder setCancelText(CharSequence cancelText) {
    this.mCancelText = cancelText;
    return YmDialogBuilder.this;
  }

  public YmDialogBuilder setOkText(CharSequence okText) {
    this.mOkText = okText;
    return YmDialogBuilder.this;
  }

  public YmDialogBuilder setButtons(List<CharSequence> buttons) {
    this.mButtons = buttons;
    return this;
  }

  public YmDialogBuilder setYmDialogItemClickListener(YmDialogItemClickListener ymDialogItemClickListener) {
    this.mYmDialogItemClickListener = ymDialogItemClickListener;
    return this;
  }

  public YmDialogBuilder setContent(CharSequence content) {
    this.mContent = content;
    return YmDialogBuilder.this;
  }

  public YmDialogBuilder setContentGravity(int gravity) {
    this.mContentGravity = gravity;
    return YmDialogBuilder.this;
  }

  /**
   * Builds the checkbox immediately from the attached activity, so it relies on the constructor's
   * activity; a second call replaces the first checkbox.
   */
  public YmDialogBuilder setCheckBoxEnable(boolean isCheck, CharSequence description, CheckBoxComponent.OnCheckChangeListener onCheckChangeListener) {
    mCheckBoxComponent = new CheckBoxComponent(mAttachActivity, isCheck, description, onCheckChangeListener);
    return YmDialogBuilder.this;
  }

  public YmDialogBuilder setCancelColor(int cancelColor) {
    this.mCancelColor = cancelColor;
    return YmDialogBuilder.this;
  }

  public YmDialogBuilder setOkColor(int okColor) {
    this.mOkColor = okColor;
    return YmDialogBuilder.this;
  }

  public YmDialogBuilder setButtonListener(ButtonComponent.OnButtonClickListener onButtonClickListener) {
    this.mOnButtonClickListener = onButtonClickListener;
    return YmDialogBuilder.this;
  }

  /**
   * A component set here is shown as is: create() then ignores title, content, checkbox, button
   * texts, colors and listeners, and applies only window options.
   */
  public YmDialogBuilder setDialogComponent(DialogBaseComponent baseComponent) {
    this.mTargetDialogComponent = baseComponent;
    return YmDialogBuilder.this;
  }

  public YmDialogBuilder setShowMaskView(boolean showMaskView) {
    this.mIsShowMaskView = showMaskView;
    return this;
  }

  public YmDialogBuilder seOutSideTouchDismiss(boolean isOutSideTouchDismiss) {
    this.mIsOutSideTouchDismiss = isOutSideTouchDismiss;
    return this;
  }

  public YmDialogBuilder setRoundBorder(boolean isRoundBorder) {
    this.mIsRoundBorder = isRoundBorder;
    return this;
  }

  public YmDialogBuilder setRoundRadius(int radius) {
    this.mRadius = radius;
    return this;
  }

  public YmDialogBuilder setGravity(int gravity) {
    this.mGravity = gravity;
    return this;
  }

  public YmDialogBuilder setCanBackKeyDismiss(boolean canBackKeyDismiss) {
    this.mCanBackKeyDismiss = canBackKeyDismiss;
    return this;
  }

  public YmDialogBuilder setPriority(int priority) {
    // Only the upper bound is checked; zero and negative values are stored as given.
    if (priority > 999) {
      throw new RuntimeException("the dialog priority is not allow to more than 999!!");
    }
    this.priority = priority;
    return this;
  }

  public YmDialogBuilder setIsSheetDialog(boolean isSheetDialog) {
    this.mIsSheetDialog = isSheetDialog;
    return this;
  }

  public YmDialogBuilder setDialogAnimation(DialogAnimation dialogAnimation) {
    this.mDialogAnimation = dialogAnimation;
    return this;
  }

  public YmDialogBuilder setEdgeMargin(int edgeMargin) {
    this.mEdgeMargin = edgeMargin;
    return this;
  }

  public YmDialogBuilder setDialogBackgroundColor(int color) {
    this.mDialogBackgroundColor = color;
    return this;
  }

  public YmDialogBuilder setComponentDialogListener(ComponentDialogListener componentDialogListener) {
    this.mComponentDialogListener = componentDialogListener;
    return this;
  }


  public YmDialogBuilder(Activity attachActivity) {
    this.mAttachActivity = attachActivity;
  }

  /**
   * After the first call mTargetDialogComponent holds the built layout, so calling create() again
   * on the same builder skips building and wraps that same component again.
   */
  public ComponentDialog create() {

    // Sheet mode overrides any animation, including one from setDialogAnimation.
    if (mIsSheetDialog) {
      mDialogAnimation = new BottomPushAnimation();
    }

    if (mTargetDialogComponent == null) {

      // Children go top to bottom as title, content, checkbox, buttons; any part with empty text
      // or not set is skipped.
      final DialogLinearComponent dialogLinearComponent = new DialogLinearComponent(mAttachActivity, LinearLayout.VERTICAL);
      /*add title component*/
      if (!TextUtils.isEmpty(mTitle)) {
        final TextTitleComponent titleComponent = new TextTitleComponent(mAttachActivity, mTitle);
        // Applied in sp only when positive; the default 0 keeps the component's size.
        if (mTitleSize > 0) {
          titleComponent.setTitleTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleSize);
        }
        if (mTitleColor != 0) {
          titleComponent.setTitleTextColor(mTitleColor);
        }
        dialogLinearComponent.addChildComponent(titleComponent);
      }
      /*add content component*/
      if (!TextUtils.isEmpty(mContent)) {
        final TextComponent textComponent = new TextComponent(mAttachActivity, mContent);
        // Four fifths of the screen width in int arithmetic: 1080 px gives 1080 / 5 * 4 = 864,
        // 1079 px gives 215 * 4 = 860.
        textComponent.setWidth(DisplayUtils.getScreenWidth(mAttachActivity) / 5 * 4);
        textComponent.setTextGravity(mContentGravity);
        dialogLinearComponent.addChildComponent(textComponent);
      }
      /*add checkbox component*/
      if (mCheckBoxComponent != null) {
        mCheckBoxComponent.setTag(TAG_CHECKBOX);
        dialogLinearComponent.addChildComponent(mCheckBoxComponent);
      }

      ButtonComponent buttonComponent = null;

      // A non-empty list replaces the cancel/OK row: each entry becomes its own button in list
      // order, and the dialog is built and returned inside this branch, so cancel/OK texts, their
      // colors and mOnButtonClickListener go unused.
      if (mButtons != null && mButtons.size() > 0) {
        for (int i = 0; i < mButtons.size(); i++) {
          // Copied to a final local so each listener reports its own entry; three entries give
          // positions 0, 1 and 2.
          final int index = i;
          buttonComponent = new ButtonComponent(mAttachActivity, 2, new ButtonComponent.OnButtonClickListener() {
            @Override
            public void onCancelClick(ComponentDialog componentDialog, View childAt) {
              componentDialog.disMiss();
            }

            @Override
            public void onConfirmClick(ComponentDialog componentDialog, View childAt) {
              // Confirm does not close the dialog; the item listener must dismiss it, and with no
              // listener the tap does nothing.
              if (mYmDialogItemClickListener != null) {
                mYmDialogItemClickListener.onClick(index, componentDialog, childAt);
              }
            }
          }, mButtons.get(i));
          dialogLinearComponent.addChildComponent(buttonComponent);

        }
        /*build the dialog component*/
        mTargetDialogComponent = dialogLinearComponent;
        /*build the ComponentDialog*/
        return new ComponentDialog(mAttachActivity, dialogLinearComponent, mIsShowMaskView, mIsOutSideTouchDismiss, mIsRoundBorder, mGravity, priority, mCanBackKeyDismiss, mDialogAnimation, mIsSheetDialog, mRadius, mEdgeMargin, mDialogBackgroundColor, mComponentDialogListener);

      }

      // Only OK text gives a one-text button of type 2, both texts give type 3 with cancel then
      // OK, only cancel text gives type 1 with a null second text; both empty leaves
      // buttonComponent null.
      if (TextUtils.isEmpty(mCancelText)) {
        if (!TextUtils.isEmpty(mOkText)) {
          buttonComponent = new ButtonComponent(mAttachActivity, 2, mOnButtonClickListener, mOkText);
        }
      } else {

        if (!TextUtils.isEmpty(mOkText)) {
          buttonComponent = new ButtonComponent(mAttachActivity, 3, mOnButtonClickListener, mCancelText, mOkText);
        } else {
          buttonComponent = new ButtonComponent(mAttachActivity, 1, mOnButtonClickListener, mCancelText, null);
        }

      }
      /*add button component*/
      if (buttonComponent != null) {
        buttonComponent.setTag(TAG_BUTTON);

        if (mCancelColor != -1) {
          buttonComponent.setCancelBtnColor(mCancelColor);
        }
        if (mOkColor != -1) {
          buttonComponent.setOkBtnColor(mOkColor);
        }
        dialogLinearComponent.addChildComponent(buttonComponent);
      }
      /*build the dialog component*/
      mTargetDialogComponent = dialogLinearComponent;
    }


    // Wraps the caller's component or the one just built, with the same window options as the
    // list-button branch.
    return new ComponentDialog(mAttachActivity, mTargetDialogComponent, mIsShowMaskView, mIsOutSideTouchDismiss, mIsRoundBorder, mGravity, priority, mCanBackKeyDismiss, mDialogAnimation, mIsSheetDialog, mRadius, mEdgeMargin, mDialogBackgroundColor, mComponentDialogListener);

  }

  /**
   * position is the index, in the list given to setButtons, of the button whose confirm was
   * tapped.
   */
  public interface YmDialogItemClickListener {
    void onClick(int position, ComponentDialog componentDialog, View childAt);
  }

  public static YmDialogBuilder builder(Activity attachActivity) {
    return new YmDialogBuilder(attachActivity);
  }


}
