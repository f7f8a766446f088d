/*
 * Each finished drawing goes from the LockPatternView listener to patternDrawn, which compares it
 * with firstPattern, the one piece of state kept between the two drawings. Feedback is a tip text
 * plus, for errors, the view's Wrong display mode. The shared clearPattern runnable, posted with a
 * delay, wipes the view afterwards. Starting a new drawing or destroying the screen cancels that
 * pending clear.
 */
package cc.belrania.lhzj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.ui.custom.LockPatternUtils;
import cc.belrania.lhzj.ui.custom.LockPatternView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * Sets the gesture password (after PwdCheckActivity has checked the login password): the pattern,
 * at least four dots, is drawn twice; when both match it is stored for the current user with the
 * gesture lock turned on, which UnlockGesturePasswordActivity then asks for.
 */
public class GuideGesturePasswordActivity extends BaseActivity {

    /**
     * Only the first drawing is checked against this. The second only has to equal the first, so
     * it cannot be shorter and still match.
     */
    private static final int MIN_DOTS = 4;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.lockPatter)
    LockPatternView lockPatternView;

    private UserDao userDao;
    /** The first drawing, null until it is made. */
    private String firstPattern;

    /**
     * Kept as a single instance so that removeCallbacks can cancel exactly the clear that
     * postDelayed queued.
     */
    private final Runnable clearPattern = new Runnable() {
        @Override
        public void run() {
            lockPatternView.clearPattern();
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        userDao = new UserDao(this);
        title.setText(R.string.gesture_set_title);
        right.setVisibility(View.INVISIBLE);
        tip.setText(R.string.gesture_draw);
        lockPatternView.setTactileFeedbackEnabled(true);
        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // Cancels a clear still queued from the last drawing, which would otherwise wipe
                // the pattern now being drawn.
                lockPatternView.removeCallbacks(clearPattern);
            }

            @Override
            public void onPatternCleared() {
            }

            @Override
            public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
            }

            @Override
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                patternDrawn(pattern);
            }
        });
    }

    /**
     * Works on the string form from LoginPatternUtils.patternString. First drawing of 3 dots: too
     * short, and firstPattern stays null. First drawing of 5 dots: stored, and the user is asked
     * again. Second drawing equal: saved. Second drawing different: firstPattern is reset, so the
     * user starts over from the first drawing.
     */
    private void patternDrawn(List<LockPatternView.Cell> pattern) {
        String drawn = LockPatternUtils.patternString(pattern);
        if (firstPattern == null) {
            if (pattern.size() < MIN_DOTS) {
                wrong(R.string.gesture_too_short);
            } else {
                firstPattern = drawn;
                tip.setText(R.string.gesture_draw_again);
                // The shorter 300 ms delay leaves an accepted drawing on screen briefly before it
                // is cleared for the second attempt.
                lockPatternView.postDelayed(clearPattern, 300);
            }
        } else if (firstPattern.equals(drawn)) {
            // Stores the flag "true" together with the pattern string for the current user, then
            // closes the screen.
            userDao.updateUserInfoGuidePwd("true", drawn);
            ToastUtils.showShort(R.string.gesture_set_done);
            finish();
        } else {
            // Resetting means a mismatch never counts as a new first drawing.
            firstPattern = null;
            wrong(R.string.gesture_mismatch);
        }
    }

    /**
     * Shows the pattern in the Wrong mode with the given message, then clears it after 500 ms. It
     * does not touch firstPattern; callers decide that.
     */
    private void wrong(int text) {
        lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        tip.setText(text);
        lockPatternView.postDelayed(clearPattern, 500);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_gesture_password;
    }

    /**
     * Reached through the view binding, which attaches it to the back view only.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a clear still queued so that it does not run against the view once the screen is
        // gone.
        lockPatternView.removeCallbacks(clearPattern);
        super.onDestroy();
    }
}
