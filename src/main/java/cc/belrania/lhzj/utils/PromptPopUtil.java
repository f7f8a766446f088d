/*
 * Builds and shows the app's confirmation, choice, notice and loading popups, each from its own
 * layout, and wires the caller's click listeners to that layout's buttons. A single lazily created
 * instance keeps the latest content view and PopupWindow in fields, so dismissPop and isShowing
 * act on whichever popup was shown last. Most builders dismiss when a touch reaches the layout's
 * root and wire a cancel control to dismissPop; some leave closing to the caller's listeners. The
 * two list pickers report the tapped row through DataCall. A Handler chain can animate five image
 * views in turn, and dismissPop cancels any of its pending steps.
 */
package cc.belrania.lhzj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.ChooseCameraPopAdapter;
import cc.belrania.lhzj.adapter.ChooseHostPopAdapter;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.ui.activity.MainActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Every show method runs the same steps in the same order: inflate the layout into view, replace
 * popupWindow with a new full-screen window, look up and wire the controls, then call
 * showAtLocation and return the window so the caller can also close it directly.
 */
public class PromptPopUtil
{
    /**
     * The one shared instance handed out by getInstance; it stays null until the first call.
     */
    private static PromptPopUtil popUtil;
    /**
     * Root of the layout inflated by the latest show call; dismissPop sets it back to null.
     */
    private View view;
    /**
     * Window created by the latest show call. Each show call overwrites this reference without
     * closing an earlier window, so dismissPop and isShowing only reach the newest popup.
     */
    private PopupWindow popupWindow;
    private TextView titleView, contentTV;
    private ListView contentLV;
    private Button confirm, cancel;
    private GridView pop_gridview;
    private InputMethodManager inputMethodManager;
    private int posi = -1;
    /**
     * Reused by showNoSound and showNullCamera; each use calls clear() before appending, so text
     * and spans from the previous string don't carry into the next one.
     */
    private SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Several show methods also store plain tip text views here, not only buttons; dismissPop
     * nulls both fields.
     */
    private TextView promptConfirm, promptCancel;
    /**
     * Hanging-indent span created in showNoSound: no indent on a paragraph's first line and 10 dp
     * on the lines after it.
     */
    private LeadingMarginSpan.Standard what = null;
    private int ITEM_HEIGHT;
    /**
     * Window height taken from PhoneUtil in showChooseHost and used there to size the host list.
     */
    private int phoneHeight = 0;
    /**
     * Views that the handler's message chain animates one after another; dismissPop clears all
     * five.
     */
    private ImageView imageView1, imageView2, imageView3, imageView4, imageView5;
    private ImageView slippingtipiv, guide1, guide2, isee;
    private TextView tip;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller shares one set of fields and one tracked popup.
     */
    public static PromptPopUtil getInstance()
    {
        if (popUtil == null)
        {
            popUtil = new PromptPopUtil();
        }
        return popUtil;
    }

    /**
     * 初始化pop
     *
     * @param popupWindow
     * @param drawable
     */
    public static void initPopup(PopupWindow popupWindow, Drawable drawable)
    {
        // A null drawable leaves the window's current background alone, but the four settings
        // below are applied either way. Focusable lets the window take key events and
        // soft-keyboard input, and outside-touchable false means touches outside it are not
        // reported to it as outside events.
        if (drawable != null)
        {
            popupWindow.setBackgroundDrawable(drawable);
        }
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(android.R.style.Animation);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * 添加开锁密码
     *
     * @param context
     * @return
     */
    public PopupWindow showLockPassword(Context context, View.OnClickListener forever, View.OnClickListener once, View.OnClickListener aging, View.OnClickListener offline)
    {
        // The forever, once, aging and offline rows each get the listener passed in for them.
        // Those rows don't close the popup, so a listener that should end the dialog has to call
        // dismissPop or dismiss the returned window itself.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_lock_password, null);
        // Runs only for touches that reach the root itself, not for touches a child control
        // consumes, and dismisses the popup there. Returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        // Sized MATCH_PARENT in both directions, so the popup's own layout covers the whole screen
        // and receives every touch on it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView forevertv = (TextView) view.findViewById(R.id.forever);
        forevertv.setOnClickListener(forever);
        TextView oncetv = (TextView) view.findViewById(R.id.once);
        oncetv.setOnClickListener(once);

        TextView agingtv = (TextView) view.findViewById(R.id.aging);
        agingtv.setOnClickListener(aging);

        TextView offlinetv = (TextView) view.findViewById(R.id.offline);
        offlinetv.setOnClickListener(offline);

        // The cancel row just closes the popup; it runs no caller code.
        promptCancel = (TextView) view.findViewById(R.id.cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        // The last two arguments are x and y offsets. ViewGroup.LayoutParams.MATCH_PARENT is -1,
        // so the centred window is moved one pixel left and one pixel up.
        popupWindow.showAtLocation(view, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return popupWindow;
    }

    /**
     * 摄像头夜视与翻转设置
     *
     * @param context
     * @return
     */
    public PopupWindow showCameraPlayRight(Context context, View.OnClickListener night, View.OnClickListener overturn)
    {

        // Here the root touch listener returns false without dismissing, so touching the
        // background leaves the night and overturn choices on screen; only cancel or the caller's
        // code closes it.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_camera_play, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The night and overturn rows are kept in the promptConfirm and tip fields so that
        // dismissPop can clear at least the first of them.
        promptConfirm = (TextView) view.findViewById(R.id.night);
        promptConfirm.setOnClickListener(night);
        tip = (TextView) view.findViewById(R.id.overturn);
        tip.setOnClickListener(overturn);
        promptCancel = (TextView) view.findViewById(R.id.cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return popupWindow;
    }

    /**
     * 删除家庭或成员
     *
     * @param context
     * @return
     */
    public PopupWindow showRemoveFamily(Context context, int type, View.OnClickListener listener)
    {
        // Type 3 selects the family layout and any other value selects the member layout. Both
        // layouts are then searched for btn_ok and btn_cancel, so each must contain those ids.
        if (type == 3)
        {
            view =
                    LayoutInflater.from(context).inflate(R.layout.popup_remove_family, null);

        } else
        {
            view =
                    LayoutInflater.from(context).inflate(R.layout.popup_remove_member, null);
        }
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView ok = (TextView) view.findViewById(R.id.btn_ok);
        // The caller's listener handles confirmation; the popup stays open unless that listener
        // closes it.
        ok.setOnClickListener(listener);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        // Anchored to the bottom with zero offsets, unlike the centred dialogs; the window is
        // still full-screen.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * 移除智能设备
     *
     * @param context
     * @return
     */
    public PopupWindow showRemoveSmart(Context context, String tip1, View.OnClickListener ok1)
    {

        // Shows the caller's tip1 text in the tip view and runs ok1 on confirm. Cancel and touches
        // on the background close the popup.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_remove_smart, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        tip = (TextView) view.findViewById(R.id.tip);
        // The tip field is reassigned on every call, so it always points into the newest layout.
        tip.setText(tip1);
        promptConfirm = (TextView) view.findViewById(R.id.ok);
        promptConfirm.setOnClickListener(ok1);
        promptCancel = (TextView) view.findViewById(R.id.cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 移除门锁
     *
     * @param context
     * @return
     */
    public PopupWindow showRemoveLock(Context context, View.OnClickListener ok1)
    {

        // Same structure as showRemoveSmart, but the layout supplies its own fixed text, so only
        // the confirm listener comes from the caller.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_remove_lock, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        promptConfirm = (TextView) view.findViewById(R.id.ok);
        promptConfirm.setOnClickListener(ok1);
        promptCancel = (TextView) view.findViewById(R.id.cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 移除摄像头
     *
     * @param context
     * @return
     */
    public PopupWindow showRemoveCamera(Context context, View.OnClickListener ok1)
    {

        // Same structure as showRemoveLock, with the camera-removal layout; ok1 is the only caller
        // hook.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_remove_camera, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        promptConfirm = (TextView) view.findViewById(R.id.ok);
        promptConfirm.setOnClickListener(ok1);
        promptCancel = (TextView) view.findViewById(R.id.cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 门锁指纹录入失败
     *
     * @param context
     * @return
     */
    public PopupWindow showLockFingerError(Context context, int type, View.OnClickListener cancel1)
    {
        // Here cancel runs the caller's cancel1 and has no built-in dismiss, so cancel1 must close
        // the popup. A touch on the background still dismisses it.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_lock_finger_error, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tip1 = (TextView) view.findViewById(R.id.tip);
        TextView tip2 = (TextView) view.findViewById(R.id.tip2);
        // Type 0 shows the device_add_tip600/601 pair; any other value falls to the tip630/631
        // pair.
        if (type == 0)
        {
            tip1.setText(R.string.device_add_tip600);
            tip2.setText(R.string.device_add_tip601);

        } else
        {
            tip1.setText(R.string.device_add_tip630);
            tip2.setText(R.string.device_add_tip631);
        }
        promptCancel = (TextView) view.findViewById(R.id.cancel);
        promptCancel.setOnClickListener(cancel1);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 添加红外 空调pop
     *
     * @param context
     * @return
     */
    public PopupWindow showAddIrAirPop(Context context, View.OnClickListener confirm, View.OnClickListener cancel1)
    {

        // Background touches don't dismiss this popup, and both buttons run caller listeners with
        // no built-in dismiss, so closing depends entirely on confirm or cancel1.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_add_irair_tip, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        promptConfirm = (TextView) view.findViewById(R.id.ok);
        promptConfirm.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.cancel);
        promptCancel.setOnClickListener(cancel1);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 窗帘更改方向
     *
     * @param context
     * @return
     */
    public PopupWindow showCurtainReverse(Context context, View.OnClickListener confirm)
    {

        // A centred confirm-or-cancel dialog from the curtain-reverse layout; confirm runs the
        // caller's listener, cancel and background touches close it.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_curtain_reverse, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        promptConfirm = (TextView) view.findViewById(R.id.ok);
        promptConfirm.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 格式化TF卡
     *
     * @param context
     * @return
     */
    public PopupWindow showFormatTf(Context context, View.OnClickListener confirm)
    {

        // A centred confirm dialog for the TF-format layout. The popup stays open after the
        // caller's confirm listener runs unless that listener closes it.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_camera_format, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        promptConfirm = (TextView) view.findViewById(R.id.ok);
        promptConfirm.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 重启摄像头
     *
     * @param context
     * @return
     */
    public PopupWindow showCameraRestart(Context context, View.OnClickListener confirm)
    {

        // A centred confirm dialog for the camera-restart layout, built the same way as
        // showFormatTf.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_camera_restart, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        promptConfirm = (TextView) view.findViewById(R.id.ok);
        promptConfirm.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 退出登录pop
     *
     * @param context
     * @return
     */
    public PopupWindow showLoginOut(Context context, View.OnClickListener confirm)
    {

        // No root touch listener is set here, so touching the background does nothing; only
        // btn_cancel or the caller's loginOut listener can end the dialog.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_login_out, null);
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView confirmTv = (TextView) view.findViewById(R.id.loginOut);
        confirmTv.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }


    /**
     * 选择头像来源
     *
     * @param context
     * @return
     */
    public PopupWindow showChooseHeadImg(Context context, View.OnClickListener camera, View.OnClickListener photo)
    {

        // A bottom-anchored chooser with camera and photo rows from the caller, plus a cancel row
        // that closes it.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_chooseheadimg, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView cameraTv = (TextView) view.findViewById(R.id.btn_camera);
        cameraTv.setOnClickListener(camera);

        TextView photoTv = (TextView) view.findViewById(R.id.btn_photo);
        photoTv.setOnClickListener(photo);

        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * 帮助说明
     *
     * @param context
     * @return
     */
    public PopupWindow showNoSound(Context context, int type)
    {
        // A new span object is built on every call, with the second indent converted from 10 dp to
        // pixels for the current screen density.
        what = new LeadingMarginSpan.Standard(0, SizeUtils.dp2px(10));
        // Type 0 inflates the no-sound help and any other value inflates the network-config help.
        // The later branch on the same value must match this one, because each branch looks up ids
        // from its own layout.
        if (type == 0)
        {
            view =
                    LayoutInflater.from(context).inflate(R.layout.popup_no_sound, null);
        } else
        {
            view =
                    LayoutInflater.from(context).inflate(R.layout.popup_net_config, null);
        }

        // Returns false without dismissing, so the help text can be touched without closing it;
        // only the close image does that.
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return false;
            }
        });

        if (type == 0)
        {
            tip = (TextView) view.findViewById(R.id.tipSec);
            // Each string is built fresh in the shared builder: clear, append the resource text,
            // then apply the hanging indent across its whole length. Example: a two-line tip shows
            // line one flush left and line two indented by 10 dp.
            builder.clear();
            builder.append(context.getText(R.string.device_add_tip355));
            builder.setSpan(what, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tip.setText(builder);

            promptConfirm = (TextView) view.findViewById(R.id.tipThree);
            builder.clear();
            builder.append(context.getText(R.string.device_add_tip356));
            builder.setSpan(what, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            promptConfirm.setText(builder);

        } else
        {
            // The network-config layout fills three tips, tipThree to tipFive, where the no-sound
            // layout filled two, tipSec and tipThree.
            tip = (TextView) view.findViewById(R.id.tipThree);
            builder.clear();
            builder.append(context.getText(R.string.device_add_tip360));
            builder.setSpan(what, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tip.setText(builder);

            promptConfirm = (TextView) view.findViewById(R.id.tipFour);
            builder.clear();
            builder.append(context.getText(R.string.device_add_tip361));
            builder.setSpan(what, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            promptConfirm.setText(builder);

            promptCancel = (TextView) view.findViewById(R.id.tipFive);
            builder.clear();
            builder.append(context.getText(R.string.device_add_tip362));
            builder.setSpan(what, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            promptCancel.setText(builder);
        }


        // The close icon is held in imageView1, the same field the handler's first animation step
        // uses, and tapping it calls dismissPop.
        imageView1 = (ImageView) view.findViewById(R.id.close);
        imageView1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });


        // The window is created only after the text is filled in; the content view already exists
        // at this point, so this order gives the same result as creating the window first.
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 选择图片来源
     *
     * @param context
     * @return
     */
    public PopupWindow showChooseImg(Context context, View.OnClickListener camera, View.OnClickListener photo, View.OnClickListener service)
    {

        // Like showChooseHeadImg, plus a third service row with its own caller listener; it is
        // also anchored to the bottom.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_chooseimg, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView cameraTv = (TextView) view.findViewById(R.id.btn_camera);
        cameraTv.setOnClickListener(camera);

        TextView photoTv = (TextView) view.findViewById(R.id.btn_photo);
        photoTv.setOnClickListener(photo);

        TextView serviceTv = (TextView) view.findViewById(R.id.btn_service);
        serviceTv.setOnClickListener(service);

        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * 禁用确认
     *
     * @param context
     * @return
     */
    public PopupWindow showDisable(Context context, View.OnClickListener confirm)
    {

        // A bottom-anchored confirm dialog; btn_ok runs the caller's listener and btn_cancel or a
        // background touch closes it.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_disable, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * 删除成员
     *
     * @param context
     * @return
     */
    public PopupWindow showRemoveMember(Context context, View.OnClickListener confirm)
    {

        // Reuses the popup_disable layout and overwrites its tip and tip2 texts with the
        // member-removal strings, so it needs the same ids as showDisable.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_disable, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tipone = (TextView) view.findViewById(R.id.tip);
        tipone.setText(R.string.family_set_member_tip4);
        TextView tipTwo = (TextView) view.findViewById(R.id.tip2);
        tipTwo.setText(R.string.family_set_member_tip5);

        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * 界面加载
     *
     * @param context
     * @return
     */
    public PopupWindow showLoad(Context context)
    {
        // The loading layout has no controls, and background touches don't dismiss it, so it stays
        // until dismissPop is called or the returned window is dismissed.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_loading, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 注册错误提示
     *
     * @param context
     * @return
     */
    public PopupWindow showRegisterError(Context context, String tip1, View.OnClickListener confirm)
    {

        // Puts the caller's tip1 message into tip; btn_ok runs confirm and btn_cancel closes the
        // dialog. The layout is anchored to the bottom.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_register_error, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A local variable is used here, so the tip field still refers to whatever view an earlier
        // popup stored in it.
        TextView tip = (TextView) view.findViewById(R.id.tip);
        tip.setText(tip1);
        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * 添加成员失败
     *
     * @param context
     * @return
     */
    public PopupWindow showaddMemberError(Context context)
    {

        // A single-button notice. btn_ok is stored in promptCancel and only closes the popup.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_member_error, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        promptCancel = (TextView) view.findViewById(R.id.btn_ok);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 删除房间
     *
     * @param context
     * @return
     */
    public PopupWindow showDelRoom(Context context, String tip1, View.OnClickListener confirm)
    {

        // Same wiring as showRegisterError, but centred and with the room-deletion layout; tip1
        // supplies the message.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_del_room, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tip = (TextView) view.findViewById(R.id.tip);
        tip.setText(tip1);
        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 网关没有子设备
     *
     * @param context
     * @return
     */
    public PopupWindow showNullSubDevice(Context context, View.OnClickListener confirm)
    {

        // Confirm runs the caller's listener, while cancel does more than close: it also opens
        // MainActivity.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_null_subdevice, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Starts MainActivity through ActivityUtils and then dismisses, so the popup
                // closes after the navigation request is made.
                ActivityUtils.startActivity(MainActivity.class);
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 未发现该设备
     *
     * @param context
     * @return
     */
    public PopupWindow showFailFindDevice(Context context, View.OnClickListener confirm)
    {

        // A centred confirm-or-cancel dialog for the device-not-found layout; cancel and
        // background touches close it.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_fail_finddevice, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 绑定新设备
     *
     * @param context
     * @return
     */
    public PopupWindow showBindDevice(Context context, View.OnClickListener confrim)
    {

        // The only builder that goes through initPopup, which gives its window the black_bg
        // drawable as background and sets it focusable and touchable.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_bind_device, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        Resources resources = context.getResources();
        // Resources.getDrawable(int) resolves the drawable with no theme applied.
        Drawable drawable = resources.getDrawable(R.drawable.black_bg);
        initPopup(popupWindow, drawable);
        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);

        confirmTv.setOnClickListener(confrim);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 编辑网关名称
     *
     * @param context
     * @return
     */
    public PopupWindow showEditDeviceName(Context context, TextWatcher textWatcher, View.OnClickListener confirm)
    {

        // A name-editing dialog: the caller's TextWatcher follows edits and confirm reads the
        // result; background touches and cancel close it.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_edit_device_name, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus lets the EditText inside the popup receive soft-keyboard input.
        popupWindow.setFocusable(true);
        EditText name = view.findViewById(R.id.name);
        // setFilters replaces any filters the layout declared, leaving CustomCoinNameFilter(36) as
        // the only input filter on this field.
        name.setFilters(new InputFilter[]{new CustomCoinNameFilter(36)});
        name.addTextChangedListener(textWatcher);
        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 没有主机
     *
     * @param context
     * @return
     */
    public PopupWindow showNullHost(Context context, View.OnClickListener confirm)
    {

        // A centred confirm-or-cancel dialog for the no-host layout, wired like
        // showFailFindDevice.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_null_host, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 网关离线
     *
     * @param context
     * @return
     */
    public PopupWindow showGateWayOffline(Context context)
    {

        // A notice with only a cancel button; cancel and background touches both close it.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_gateway_offline, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 选择提供子设备给的主机设备
     *
     * @param context
     * @return
     */
    public PopupWindow showChooseHost(Context context, List<DeviceInfo> allHostList, DataCall call, View.OnClickListener confirm)
    {

        // Lists the caller's hosts in a RecyclerView, reports taps to call and leaves confirmation
        // to the confirm listener, which must read the chosen index from wherever call stored it.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_choose_host, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The context must be an Activity; any other Context throws ClassCastException here.
        Activity activity = (Activity) context;
        // Takes the second value of the array PhoneUtil returns as the height that the row
        // allowance below is based on.
        phoneHeight = PhoneUtil.getViewWandH((Activity) activity)[1];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each row is given 60/640 of that height, and only up to three rows are made visible.
        // Example with phoneHeight 1920: three or more hosts give 1920*3*60/640 = 540 px, two give
        // 360, and an empty list gives 0. Multiplying before dividing keeps integer rounding to
        // the final step.
        if (allHostList.size() >= 3)
        {
            layoutParams.height = phoneHeight * 3 * 60 / 640;
        } else
        {
            layoutParams.height = phoneHeight * allHostList.size() * 60 / 640;
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        // This adapter receives the Activity as well as the list; the camera picker's adapter
        // doesn't.
        ChooseHostPopAdapter adapter = new ChooseHostPopAdapter(R.layout.item_pop_host_list, allHostList, (Activity) context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutParams(layoutParams);
        // A tap marks row i in the adapter and then passes the same index to call, so the display
        // and the caller stay in step.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i)
            {
                adapter.chooseData(i);
                call.setValue(i);
            }


        });

        // Preselects the first row in the adapter only; call.setValue is not invoked here, so the
        // caller hears of an index only after a tap. An empty list skips preselection.
        if (allHostList.size() != 0)
        {
            adapter.chooseData(0);
        }
        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 配置接口
     *
     * @param context
     * @return
     */
    public PopupWindow showSetAction(Context context)
    {

        // A notice whose only button, btn_ok, closes it; a background touch closes it too.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_set_action, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 编辑子设备名称
     *
     * @param context
     * @return
     */
    public PopupWindow showEditSubDeviceName(Context context, TextWatcher textWatcher, View.OnClickListener confirm)
    {

        // Like showEditDeviceName but without an input filter, so the field keeps whatever filters
        // its layout defines.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_edit_subdevice_name, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        EditText name = view.findViewById(R.id.name);
        name.addTextChangedListener(textWatcher);
        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 编辑房间名称
     *
     * @param context
     * @return
     */
    public PopupWindow showEditRoomName(Context context, String title, TextWatcher textWatcher, View.OnClickListener confirm)
    {

        // title must not be null, because its length is read below. There is no cancel button; a
        // background touch or the caller's confirm listener closes the dialog.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_edit_room_name, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        EditText name = view.findViewById(R.id.name);
        name.setFilters(new InputFilter[]{new CustomCoinNameFilter(36)});
        // The watcher is added before setText, so it also sees the prefilled title as its first
        // change.
        name.addTextChangedListener(textWatcher);
        name.setText(title);
        // Puts the cursor after the last character of the prefilled text, ready for editing.
        name.setSelection(title.length());
        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(confirm);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Called after showAtLocation, so the keyboard request follows the popup onto the screen.
        showSoft(name);
        return popupWindow;
    }

    /**
     * Asks the input method to show the keyboard for editText. The request is posted instead of
     * made at once, so it runs after the code that showed the popup has returned.
     */
    private void showSoft(final EditText editText)
    {

        // A zero delay still queues the Runnable behind messages already waiting on the handler's
        // looper, so the EditText's window can be set up first.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                inputMethodManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, 0);
            }
        }, 0);
    }

    /**
     * 移除设备操作说明
     *
     * @param context
     * @return
     */
    public PopupWindow showRemoveDeviceTip(Context context, View.OnClickListener confirm)
    {
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_tip_removedevice, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(confirm);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 绑定摄像头
     *
     * @param context
     * @return
     */
    public PopupWindow showNullCamera(Context context, ClickableSpan clickableSpan)
    {

        // Background touches don't dismiss this popup. The add text becomes a link that runs the
        // caller's ClickableSpan, and only btn_cancel closes the popup.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_add_camera, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView add = (TextView) view.findViewById(R.id.add);

        // The whole home_tip85 string, from 0 to its length, is made clickable and coloured
        // color1, so a tap anywhere on that text triggers clickableSpan.
        builder.clear();
        builder.append(context.getString(R.string.home_tip85));
        int firstEnd = builder.length();
        builder.setSpan(clickableSpan, 0, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color1)), 0, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        add.setMovementMethod(LinkMovementMethod.getInstance());//必须设置此行代码，否则点击无效
        add.setText(builder);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 选择摄像头
     *
     * @param context
     * @return
     */
    public PopupWindow showChooseCamera(Context context, List<DeviceInfo> allCameraList, DataCall call, View.OnClickListener ok)
    {
        // Unlike showChooseHost, the list keeps its layout height and the context is not cast to
        // Activity.
        view =
                LayoutInflater.from(context).inflate(R.layout.popup_choose_camera, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);


        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        ChooseCameraPopAdapter adapter = new ChooseCameraPopAdapter(R.layout.item_pop_host_list, allCameraList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A tap marks row i in the adapter and reports the same index through call.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i)
            {
                adapter.chooseData(i);
                call.setValue(i);
            }
        });
        // A non-empty list starts with row 0 selected both in the adapter and for the caller, so
        // confirming without a tap yields index 0. An empty list leaves call untouched.
        if (allCameraList.size() != 0)
        {
            adapter.chooseData(0);
            call.setValue(0);
        }
        TextView confirmTv = (TextView) view.findViewById(R.id.btn_ok);
        confirmTv.setOnClickListener(ok);
        promptCancel = (TextView) view.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * Callback the list pickers use to pass the chosen row's position in the list they were given.
     */
    public interface DataCall
    {
        void setValue(int index);
    }


    /**
     * Closes the current popup and drops the references the show methods stored. It can be called
     * when nothing is showing, and more than once.
     */
    public void dismissPop()
    {
        if (handler != null)
        {
            // Removes all five animation steps, so no delayed step runs after the popup is gone.
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(4);
            handler.removeMessages(5);

        }
        // The window is dismissed and its reference dropped only while it is showing; a window
        // that is no longer showing keeps its reference, and isShowing still returns false for it.
        if (popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();
            popupWindow = null;
        }

        // These view references are cleared whether or not a window was showing. tip, contentLV
        // and pop_gridview are not reset here.
        view = null;
        titleView = null;
        contentTV = null;
        confirm = null;
        cancel = null;
        promptConfirm = null;
        promptCancel = null;

        imageView1 = null;
        imageView2 = null;
        imageView3 = null;
        imageView4 = null;
        imageView5 = null;
    }

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * instance, so the first getInstance call has to come from a thread with a looper, normally
     * the main thread.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Messages 1 to 5 form a chain. Each step animates its image, and the first four
            // schedule the next step 200 ms later, so from message 1 the five images start about
            // 0, 200, 400, 600 and 800 ms apart.
            switch (msg.what)
            {
                case 1:
                    // Removing any queued copy of the current step before scheduling the next one
                    // keeps a single chain running when message 1 is sent twice.
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(2, 200);

                    alpha_vtog(imageView1);

                    break;

                case 2:
                    alpha_vtog(imageView2);
                    // Steps 2 to 5 also make their view visible after starting its animation; step
                    // 1 leaves imageView1's visibility unchanged.
                    imageView2.setVisibility(View.VISIBLE);

                    handler.removeMessages(2);
                    handler.sendEmptyMessageDelayed(3, 200);
                    break;

                case 3:
                    alpha_vtog(imageView3);
                    imageView3.setVisibility(View.VISIBLE);

                    handler.removeMessages(3);
                    handler.sendEmptyMessageDelayed(4, 200);
                    break;

                case 4:

                    alpha_vtog(imageView4);
                    imageView4.setVisibility(View.VISIBLE);

                    handler.removeMessages(4);
                    handler.sendEmptyMessageDelayed(5, 200);
                    break;

                // The last step schedules nothing, so the chain ends here while the five
                // animations keep repeating.
                case 5:
                    handler.removeMessages(5);
                    alpha_vtog(imageView5);
                    imageView5.setVisibility(View.VISIBLE);

                    break;
            }
        }
    };

    /**
     * Starts an endless pulse on view: it grows from nothing to 120% around its centre, shrinks
     * back, and repeats until the animation is cleared.
     */
    private void alpha_vtog(View view)
    {

        // Scale goes from 0 to 1.2 on both axes, pivoting at 0.5 of the view's own width and
        // height, which is its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1.2f, 0, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each pass takes 800 ms after a 100 ms start delay. REVERSE with INFINITE makes it
        // alternate between growing and shrinking, so one full pulse lasts 1.6 s.
        scaleAnimation.setDuration(800);
        scaleAnimation.setStartOffset(100);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        view.setAnimation(scaleAnimation);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Returns true only when a window from a show call is still tracked and on screen. After
     * dismissPop or before any show call, it returns false.
     */
    public boolean isShowing()
    {
        if (popupWindow != null && popupWindow.isShowing())
        {
            return true;
        }
        return false;
    }
}
