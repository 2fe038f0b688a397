/*
 * Runs a full-screen shooting mini-game in a Dialog that starts when a full-page ad closes: the
 * player drags an airplane near the bottom of the screen, holding it fires shots upward, and
 * groups of falling items drop from above 400 ms apart. A shot that reaches an item explodes it,
 * while an item that meets the plane explodes the plane and every item still falling, and the
 * dialog closes 3.5 s later. If the plane is still visible when the run time ends, fireworks play,
 * the stored AIRPLANE level is advanced and the dialog closes after 6 s. Many posted callbacks
 * share two flags: a null m_airplane means the dialog was dismissed, so they do nothing, and an
 * invisible m_airplane means the player lost. Falling items live in m_aliances, whose slots are
 * set to null rather than removed when they explode.
 */
package com.obdavik.tech.shadow.lib;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavik.tech.general.utils.AnalyticsLogger;
import com.obdavik.tech.general.utils.CExamAudioPlayer;
import com.obdavik.tech.general.utils.DisplayService;
import com.obdavik.tech.general.utils.FullPageAdListener;
import com.obdavik.tech.general.utils.ImageService;
import com.obdavik.tech.general.utils.MemoryManagement;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.general.utils.ViewService;
import com.obdavik.tech.gifts.FireworksService;
import com.obdavik.tech.utils.CApplicationController;

import java.util.ArrayList;
import java.util.Date;

public class AirplaneFire implements FullPageAdListener {


    @Override
    public void onOpen() {
    }

    /**
     * Each ad close builds and shows a fresh dialog through start().
     */
    @Override
    public void onClose() {
        start();
    }

    private int m_displayWidth;
    private int m_displayHeight;
    private Activity m_context;
    private ILesson m_lesson;

    /**
     * Replaced by the constructor with a value derived from the group count.
     */
    private int m_lengthInMelliSeconds = 30 * 1000;
    private ImageView m_airplane = null;
    /**
     * Time of the last touch-down or the last shot; null while no finger is on the plane, which
     * stops firing.
     */
    private Date m_lastTouchStart = null;
    /**
     * Range in ms for one item's fall; each item draws its own duration from it, and the maximum
     * also pads the run length.
     */
    private static int s_minYdelay = 5 * 1000;
    private static int s_maxYdelay = 9 * 1000;
    /**
     * Gap between consecutive groups; group i is posted at i * 400 ms.
     */
    private static int m_alienceGroupInBetweenDelayInMelliSeconds = 400;
    private CApplicationController m_appController;
    private CExamAudioPlayer m_examAudioPlayer;
    private Dialog m_activityDialog = null;
    private RelativeLayout m_layout = null;
    /**
     * Replaced in the constructor by twice the capped level.
     */
    private int m_alienceGroups = 7;
    private OnActivityFinishListener m_activityFinishListener;
    private AnalyticsLogger m_analyticsLogger;

    /**
     * Display size, services and difficulty are all read here, so the lesson must already return
     * its activity, and the level is not read again when start() runs.
     */
    public AirplaneFire(ILesson lesson, OnActivityFinishListener activityFinishListener) {
        m_lesson = lesson;
        m_activityFinishListener = activityFinishListener;
        DisplayService displayService = new DisplayService(Context());
        m_displayWidth = displayService.getWidth();
        m_displayHeight = displayService.getHeight();

        m_appController = CApplicationController.instance(Context());
        m_examAudioPlayer = m_appController.m_examAudioPlayer;
        m_analyticsLogger = new AnalyticsLogger(Context());
        // Difficulty comes from the stored AIRPLANE level shifted up by 4 and capped at 30, e.g.
        // stored level 10 gives 14 and so 28 groups.
        int currentLevel = m_appController.getActivityCurrentLevel(CApplicationController.GiftType.AIRPLANE);
        int maxLevelToPlay = 30;
        currentLevel = Math.min(currentLevel + 4, maxLevelToPlay);
        m_alienceGroups = currentLevel * 2;
        // The whole run lasts one 400 ms slot per group plus the longest fall, so the last group
        // has landed. At stored level 0, 0 + 4 = 4, which gives 8 groups and 8 * 400 + 9000 =
        // 12200 ms. At the cap of 30 there are 60 groups and 24000 + 9000 = 33000 ms.
        m_lengthInMelliSeconds = m_alienceGroups * m_alienceGroupInBetweenDelayInMelliSeconds + s_maxYdelay;
    }

    /**
     * All views, services and dialogs are built on the lesson's activity.
     */
    private  Activity Context() {
        return m_lesson.getContext();
    }

    private void start() {
        // The dismiss listener attached at the end of this method is what ends the game for this
        // dialog.
        m_activityDialog = new Dialog(Context(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewService.SetFullPage(m_activityDialog);
        m_analyticsLogger.logEvent("activity", "airplane_alliences", "started");
        m_layout = new RelativeLayout(Context());
        m_layout.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
        ViewGroup.LayoutParams fpl = new ViewGroup.LayoutParams(m_displayWidth, m_displayHeight);
        m_layout.setBackgroundResource(R.drawable.act_bg);

        // Clouds get their own layer added before the airplane and items, so in this
        // RelativeLayout they are drawn beneath both.
        RelativeLayout cloudLayout = new RelativeLayout(Context());
        RelativeLayout.LayoutParams cloudLayoutParams = new RelativeLayout.LayoutParams(m_displayWidth, m_displayHeight);
        m_layout.addView(cloudLayout, cloudLayoutParams);

        AddCloudToBG(cloudLayout);

        // The airplane must be added before items are scheduled, because every spawn callback
        // returns early while m_airplane is null.
        AddAirplane(m_layout);
        AddAliences(m_layout);

        Handler handler = new Handler();
        // The dialog first takes the shadow layout, then the game layout is stacked over it at
        // full display size.
        m_activityDialog.setContentView(R.layout.shadow);
        m_activityDialog.addContentView(m_layout, fpl);

        m_activityDialog.show();

        // The level is passed if the airplane survives until all groups have fallen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The lesson must still be alive, the dialog not dismissed early, and no collision
                // may have hidden the plane; checking isShowing first also keeps FailedAcitivty
                // from running after the dismiss listener has cleared m_airplane.
                if (!m_lesson.isFinishing() && m_activityDialog.isShowing() && !FailedAcitivty()) {
                    m_examAudioPlayer.playApplause();
                    FireworksService f = new FireworksService(m_lesson.getContext(), m_appController.m_languageService);
                    f.Show(m_layout);

                    m_analyticsLogger.logEvent("activity", "airplane_alliences", "passed");
                    // The level is logged before finishActivityCurrentLevel advances it, so the
                    // event records the level just passed.
                    m_analyticsLogger.logEvent("activity", "airplane_alliences_level", Integer.toString(m_appController.getActivityCurrentLevel(CApplicationController.GiftType.AIRPLANE)));
                    m_appController.finishActivityCurrentLevel(CApplicationController.GiftType.AIRPLANE);

                    // Six seconds lets the fireworks play before the dismiss listener ends the
                    // game.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            m_activityDialog.dismiss();
                        }
                    }, 6000);
                }
            }
        }, m_lengthInMelliSeconds);


        // Any dismissal, whether pass, fail or otherwise, runs this; clearing m_airplane
        // afterwards turns every still-pending spawn, sound and cloud callback into a no-op.
        m_activityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                m_activityFinishListener.finishActivity();
                EndAirplaneAliencesGift();
            }
        });
    }

    /**
     * Width is 150 px on a 768-px-wide reference scaled to the display, e.g. 150 * 1080 / 768 =
     * 210 on a 1080-wide screen.
     */
    private int getAirplaneWidth() {
        return 150 * m_displayWidth / 768;
    }

    /**
     * Height follows the aspect ratio of the first airplane frame at the computed width.
     */
    private int getAirplaneHeight() {
        return ImageService.getScalledHeight(Context(), R.drawable.airplane_m_00000, getAirplaneWidth());
    }

    /**
     * Nulling m_airplane is the shared stop signal checked by the spawn, sound, cloud, collision
     * and shot callbacks.
     */
    protected void EndAirplaneAliencesGift() {
        if (m_airplane == null) {
            return;
        }

        m_airplane = null;
    }

    /**
     * Items are appended and never removed; an exploded item leaves a null slot, so indices from
     * TryGetHitItem stay valid for ExplodeItem.
     */
    private ArrayList<ImageView> m_aliances;

    /**
     * All groups are posted up front, group i after i * 400 ms; a group whose time comes after
     * dismissal is skipped by the null check.
     */
    private void AddAliences(final RelativeLayout layout) {
        m_aliances = new ArrayList<ImageView>();

        for (int i = 0; i < m_alienceGroups; i++) {

            final int index = i;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (m_airplane == null) {
                        return;
                    }

                    AddAliencesGroup(layout, index);
                }
            }, m_alienceGroupInBetweenDelayInMelliSeconds * i);
        }
    }

    /**
     * Base widths are per drawable, with 137 for any other id such as drop_item7, scaled by
     * display width over 786; e.g. drop_item6 on a 1080 screen is 194 * 1080 / 786 = 266.
     */
    private int GetItemWidth(Integer itemId) {

        int width = 137;
        width = itemId == R.drawable.drop_item1 ? 152 : width;
        width = itemId == R.drawable.drop_item2 ? 144 : width;
        width = itemId == R.drawable.drop_item3 ? 178 : width;
        width = itemId == R.drawable.drop_item4 ? 152 : width;
        width = itemId == R.drawable.drop_item5 ? 152 : width;
        width = itemId == R.drawable.drop_item6 ? 194 : width;

        return width * m_displayWidth / 786;
    }

    /**
     * Spawns one item per group: the seven ids are shuffled and only the first is used.
     */
    protected void AddAliencesGroup(RelativeLayout layout, int index) {

        if (m_airplane == null) {
            return;
        }

        final Integer[] aliences = {
                R.drawable.drop_item1,
                R.drawable.drop_item2,
                R.drawable.drop_item3,
                R.drawable.drop_item4,
                R.drawable.drop_item5,
                R.drawable.drop_item6,
                R.drawable.drop_item7,
        };

        RandomService.shuffle(aliences);

        // The screen is split into 14 columns; start and end columns are drawn separately, the end
        // from a wider range, so each item drifts sideways while it falls.
        int segments = 14;
        int segment_width = m_displayWidth / segments;
        int width = GetItemWidth(aliences[0]);
        // Items start above the top edge by a random multiple of their own width, so they fall
        // into view.
        int startY = -RandomService.rand(1, 3) * width;

        // The fall target is a random number of tenths of the screen height, e.g. 12 on a 1920-px
        // screen gives 2304, below the bottom edge.
        int endY = m_displayHeight * RandomService.rand(10, 15) / 10;

        int xIndex = RandomService.rand(0, segments);
        int startX = segment_width * xIndex;

        int xEndIndex = RandomService.rand(-1, segments + 1);
        int endX = segment_width * xEndIndex;

        // Leaves exactly the item width between startX and the right edge of the screen.
        int rightMargin = m_displayWidth - startX - width;

        ImageView item = ImageService.addImageWithWidthToLayout(aliences[0], width, layout, startX, startY, rightMargin, 0, -1, null);
        // The drawable id is kept as the tag so GetExplusionId can later pick the explosion
        // drawable.
        item.setTag(aliences[0]);
        m_aliances.add(item);

        int deltaX = endX - startX;

        // One random duration drives both axes, so X and Y finish together and the path is a
        // straight diagonal.
        final int delayAnimateY = RandomService.rand(s_minYdelay, s_maxYdelay);
        // Translation is relative to the placed position, so moving by endY - startY ends the
        // item's top at endY; e.g. startY -266 and endY 2304 give 2570 px of travel.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(item, "translationY", 0, endY - startY);
        animatorY.setDuration(delayAnimateY);

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(item, "translationX", 0, deltaX);
        animatorX.setDuration(delayAnimateY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.start();

        PlayAlienceSound(aliences[0]);

        // The collision check rides on the Y animator's frames only; the X animator runs alongside
        // with the same duration, so one check per frame covers both.
        animatorY.addUpdateListener(AlienceMoveAnimator(animatorY, animatorX));
    }

    /**
     * Each frame returns early if the game ended, the plane already lost, or this item was already
     * shot; otherwise it compares the item's and the plane's on-screen boxes.
     */
    private ValueAnimator.AnimatorUpdateListener AlienceMoveAnimator(final ObjectAnimator animatorY, final ObjectAnimator animatorX) {
        return new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (m_airplane == null) {
                    return;
                }

                if (FailedAcitivty()) {
                    return;
                }

                View item = (View) animatorY.getTarget();

                if (ItemIsShot(item)) {
                    return;
                }

                int ax = (int) item.getX();
                int ay = (int) item.getY();
                int aw = item.getWidth();
                int ah = item.getHeight();

                int bx = (int) m_airplane.getX();
                int by = (int) m_airplane.getY();
                int bw = m_airplane.getWidth();
                int bh = m_airplane.getHeight();

                int b_center_x = bx + bw / 2;
                int b_center_y = by + bh / 2;

                Rect itemA = new Rect(ax, ay, ax + aw, ay + ah);
                Rect planeRect = new Rect(bx, by, bx + bw, by + bh);

                // Overlap alone is not enough: the plane's centre must also lie within the item's
                // horizontal or vertical span. E.g. an item spanning x 400 to 666 and a plane
                // spanning 435 to 645 put the centre 540 inside, so any overlap counts; a corner
                // touch with the centre outside both spans is ignored.
                if (Rect.intersects(itemA, planeRect) && (b_center_x > ax && b_center_x < ax + aw || b_center_y > ay && b_center_y < ay + ah)) {
                    m_analyticsLogger.logEvent("activity", "airplane_alliences", "failed");
                    animatorY.cancel();
                    animatorX.cancel();
                    item.setVisibility(View.INVISIBLE);
                    MemoryManagement.removeView(item);
                    // Hiding the plane is the failure flag read by FailedAcitivty; it stops other
                    // items' checks and blocks the pass reward.
                    m_airplane.setVisibility(View.INVISIBLE);

                    // The explosion square is centred on the plane: with a 351-px explosion and a
                    // 210-px plane it starts (351 - 210) / 2 = 70 px left of the plane.
                    int explusionLeft = ((int) m_airplane.getX() - (GetExplusionWidth() - m_airplane.getWidth()) / 2);
                    int explusionRightMargin = m_displayWidth - GetExplusionWidth() - explusionLeft;
                    int explusionTop = ((int) m_airplane.getY() - (GetExplusionWidth() - m_airplane.getHeight()) / 2);
                    int explusionBottomMargin = m_displayHeight - GetExplusionWidth() - explusionTop;
                    final ImageView boom = ImageService.addImageWithWidthToLayout(R.drawable.airplane_explusion, GetExplusionWidth(), m_layout, explusionLeft, explusionTop, explusionRightMargin, explusionBottomMargin, -1, null);
                    final AnimationDrawable anim = (AnimationDrawable) boom.getBackground();
                    anim.start();
                    m_examAudioPlayer.playRawAudioFile(R.raw.fail_1);

                    // Every item still falling is blown up too, clearing the sky after the loss.
                    ExplodeAllItems();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Both delayed steps are skipped if the dialog was dismissed in the
                            // meantime.
                            if (m_airplane != null) {
                                MemoryManagement.removeView(boom);
                                anim.stop();
                            }
                        }
                    }, 800);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (m_airplane != null) {
                                // The 3.5 s pause lets the explosion and fail sound play before
                                // the dismiss listener reports the end.
                                m_activityDialog.dismiss();
                            }
                        }
                    }, 3500);
                }
            }
        };
    }

    /**
     * Losing is recorded only by the plane's visibility; this must only run while m_airplane is
     * set.
     */
    private boolean FailedAcitivty() {
        return m_airplane.getVisibility() == View.INVISIBLE;
    }

    /**
     * Goes by index so ExplodeItem can null each slot; slots already null return early inside
     * ExplodeItem.
     */
    private void ExplodeAllItems() {
        for (int i = 0; i < m_aliances.size(); i++) {
            ExplodeItem(i);
        }
    }

    /**
     * An item counts as shot once ExplodeItem has nulled its slot, so it is no longer found in the
     * list.
     */
    protected boolean ItemIsShot(View item) {
        for (int i = 0; i != m_aliances.size(); i++) {
            if (m_aliances.get(i) == item) {
                return false; // no it still on the sky.
            }
        }

        return true;
    }

    /**
     * Only drop_item2, 3 and 6 make a sound, and then only when a roll from 1 to 100 comes out
     * above 50; each sound has its own delay.
     */
    private void PlayAlienceSound(Integer item) {
        boolean shouldPlay = item == R.drawable.drop_item2 || item == R.drawable.drop_item3 || item == R.drawable.drop_item6;
        if (!shouldPlay) {
            return;
        }
        int random = RandomService.rand(1, 100);
        if (random <= 50) {
            return;
        }

        final int soundId;
        long delay = 1000;

        if (item == R.drawable.drop_item3) {
            soundId = R.raw.gnome_attack_03;
            delay = 1200;
        } else if (item == R.drawable.drop_item6) {
            soundId = R.raw.gnome_idle_02;
            delay = 1400;
        } else {
            soundId = R.raw.gnome_attack_01;
        }

        // Skipped if the game ended before the delay ran out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (m_airplane == null) {
                    return;
                }

                m_examAudioPlayer.playRawAudioFile(soundId);
            }
        }, delay);
    }

    /**
     * 5% of the height, e.g. 96 px on a 1920-px screen; also the lowest point the plane can be
     * dragged to.
     */
    private int GetAirplaneBottomMargin() {
        return m_displayHeight * 5 / 100;
    }

    /**
     * Centres the plane horizontally, resting on the bottom margin: on 1080 x 1920 with a 210-px
     * plane the left margin is (1080 - 210) / 2 = 435. Its frame animation starts here and the
     * touch listener moves it and fires.
     */
    private void AddAirplane(RelativeLayout layout) {

        int AirplaneBottomMargin = GetAirplaneBottomMargin();
        int airplaneWidth = getAirplaneWidth();
        int airplaneHeight = getAirplaneHeight();
        int airplaneLeftMargin = (m_displayWidth - airplaneWidth) / 2;
        int airplaneTopMargin = m_displayHeight - airplaneHeight - AirplaneBottomMargin;
        m_airplane = ImageService.addImageWithWidthToLayout(R.drawable.airplane_m_00006, airplaneWidth, layout, airplaneLeftMargin, airplaneTopMargin, 0, 0, -1, null);
        m_airplane.setBackgroundResource(R.drawable.airplane_fire_animation);
        m_airplane.setOnTouchListener(airplaneOnTouchListener());
        ((AnimationDrawable)m_airplane.getBackground()).start();
    }

    /**
     * Posts 40 cloud spawns 3 s apart, the last at 117 s; even the first runs only after start()
     * returns, by which time the plane exists.
     */
    private void AddCloudToBG(final RelativeLayout cloudsLayout) {
        int clouds = 40;
        for (int i = 0; i < clouds; i++) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (m_airplane == null) {
                        return;
                    }

                    AddClouds(cloudsLayout);
                }
            }, 3000 * i);
        }
    }

    /**
     * Cloud widths on the 768-px reference, with 456 for cloud_4 and any other id.
     */
    private int getCloudWidth(int cloudId) {
        if (cloudId == R.drawable.cloud_1) {
            return 392 * m_displayWidth / 768;
        } else if (cloudId == R.drawable.cloud_2) {
            return 236 * m_displayWidth / 768;
        } else if (cloudId == R.drawable.cloud_3) {
            return 274 * m_displayWidth / 768;
        }
        return 456 * m_displayWidth / 768;
    }

    /**
     * Each spawn adds one or two clouds that scroll upward for 15 s and are removed when their
     * animation ends.
     */
    private void AddClouds(RelativeLayout layout) {

        if (m_airplane == null) {
            return;
        }

        final Integer[] clouds = {
                R.drawable.cloud_1,
                R.drawable.cloud_2,
                R.drawable.cloud_3,
                R.drawable.cloud_4,
        };

        RandomService.shuffle(clouds);

        final long delayDuration = 15 * 1000;
        int cloudCount = RandomService.rand(1, 2);
        // With one cloud the row starts at half the screen width, with two at a quarter, then
        // shifts left by a random number of fortieths; e.g. two clouds on 1080 with a roll of 2
        // start at 270 - 54 = 216.
        int startX = (3 - cloudCount) * m_displayWidth / 4 + m_displayWidth * RandomService.rand(0, 4) * -1 / 40;
        for (int i = 0; i < cloudCount; i++) {
            int width = getCloudWidth(clouds[i]);

            // Clouds are placed below the bottom edge by a random number of fortieths of the
            // height.
            int startY = m_displayHeight + m_displayHeight / 40 * RandomService.rand(1, 4);
            int rightMargin = m_displayWidth - (startX + width);
            final ImageView cloud = ImageService.addImageWithWidthToLayout(clouds[i], width, layout, startX, startY, rightMargin, 0, -1, null);
            // The next cloud starts further right by rand(7, 10) tenths of this width, so a pair
            // can overlap.
            startX += width * RandomService.rand(7, 10) / 10;

            // Translation runs from startY - height to -1.4 heights; e.g. height 1920 and startY
            // 2016 move the cloud's top from 2112 to -672, from below the screen to above it.
            ObjectAnimator updateAnimator = ObjectAnimator.ofFloat(cloud, "translationY", startY - m_displayHeight, -m_displayHeight * 14 / 10);
            updateAnimator.setDuration(delayDuration);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(updateAnimator);
            animatorSet.start();

            // Removal matches the animation length and runs even after dismissal.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MemoryManagement.removeView(cloud);
                }
            }, delayDuration);
        }
    }

    /**
     * Every event recomputes the plane's position from the raw touch point, centring the plane
     * under the finger within clamped bounds, and fires when enough time has passed since the
     * touch start or the last shot.
     */
    private View.OnTouchListener airplaneOnTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                final int airplaneWidth = getAirplaneWidth();
                final int airplaneHeight = getAirplaneHeight();

                int _xDelta = 0;
                int _yDelta = 0;

                final int X = (int) event.getRawX();
                final int Y = (int) event.getRawY();
                int leftX = X - airplaneWidth / 2 - _xDelta;


                // The horizontal clamp lets the plane hang off both edges; on 1080 with a 210-px
                // plane the left margin stays between -336 and 1010.
                final int airplaneRightMarMax = m_displayWidth - airplaneWidth / 3;
                int leftXMax = Math.max(-airplaneRightMarMax / 3, Math.min(leftX, airplaneRightMarMax));
                // Always negative, e.g. a left margin of 435 gives -(435 + 210) - 1080 = -1725.
                final int rightX = -(leftXMax + airplaneWidth) - m_displayWidth;
                // Vertical travel runs from three plane heights above the bottom down to the
                // starting rest position.
                final int airplaneHighest = m_displayHeight - airplaneHeight * 3;
                final int airplaneLowest = m_displayHeight - airplaneHeight - GetAirplaneBottomMargin();
                int topY = Math.max(airplaneHighest, Math.min(Y - airplaneHeight / 2 - _yDelta, airplaneLowest));

                final int action = event.getAction() & MotionEvent.ACTION_MASK;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        // Touch-down starts the shot timer; no shot is fired on the down event
                        // itself.
                        m_lastTouchStart = new Date();
                        _xDelta = X - lParams.leftMargin;
                        _yDelta = Y - lParams.topMargin;
                        break;
                    case MotionEvent.ACTION_UP:
                        // Clearing the timer stops firing once the finger lifts.
                        m_lastTouchStart = null;
                        break;
                    default:
                        // Only MOVE repositions the plane, but any action other than down and up
                        // also reaches the shot check.
                        if (action == MotionEvent.ACTION_MOVE) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

                            layoutParams.leftMargin = leftXMax;
                            layoutParams.topMargin = topY;
                            layoutParams.rightMargin = rightX;
                            layoutParams.bottomMargin = 0;
                            view.setLayoutParams(layoutParams);
                        }

                        final Date now = new Date();

                        // Shoot at most once per 150 ms while the plane is held
                        if (m_lastTouchStart != null && (now.getTime() - m_lastTouchStart.getTime()) > 150) {
                            // The shot starts at the plane's top centre, using the clamped
                            // position just applied.
                            final ObjectAnimator fire = ThrowFire(leftXMax + airplaneWidth / 2, topY);
                            m_examAudioPlayer.playRawAudioFile(R.raw.fire_1);
                            // Resetting the timer here is what spaces the shots.
                            m_lastTouchStart = new Date();
                            fire.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    if (m_airplane == null) {
                                        return;
                                    }

                                    final View item = (View) fire.getTarget();

                                    // Each frame of a shot looks for the first live item
                                    // containing the shot's tip; on a hit the item explodes and
                                    // the shot is removed and stopped.
                                    int hitIndex = TryGetHitItem(item);

                                    if (hitIndex != -1) {
                                        ExplodeItem(hitIndex);
                                        MemoryManagement.removeView(item);
                                        fire.cancel();
                                    }
                                }
                            });
                        }
                        break;
                }
                return true;
            }
        };
    }

    /**
     * Side of the square explosion, 250 px on the 768 reference, e.g. 351 on a 1080-wide display;
     * used for both width and height in the margin sums.
     */
    private int GetExplusionWidth() {
        return m_displayWidth * 250 / 768;
    }

    /**
     * The items that make sounds (2, 3 and 6) explode as boom2; all others use stone1.
     */
    private int GetExplusionId(ImageView item) {

        Integer tag = (Integer) item.getTag();

        if (tag == R.drawable.drop_item2 || tag == R.drawable.drop_item3 || tag == R.drawable.drop_item6) {
            return R.drawable.boom2;
        }

        return R.drawable.stone1;
    }

    /**
     * Nulling the slot first makes a second call on the same index a no-op, since a shot and the
     * loss sweep can both reach one item.
     */
    private void ExplodeItem(int hitIndex) {
        final ImageView item = m_aliances.get(hitIndex);

        if (item == null) {
            return;
        }
        m_aliances.set(hitIndex, null);

        item.setVisibility(View.INVISIBLE);

        // The explosion is centred on the item: an item at x 300 and 266 wide with a 351 explosion
        // gives a left edge of 300 - 42 = 258.
        int explusionLeft = ((int) item.getX() - (GetExplusionWidth() - item.getWidth()) / 2);
        int explusionRightMargin = m_displayWidth - GetExplusionWidth() - explusionLeft;
        int explusionTop = ((int) item.getY() - (GetExplusionWidth() - item.getHeight()) / 2);
        int explusionBottomMargin = m_displayHeight - GetExplusionWidth() - explusionTop;
        final ImageView boom = ImageService.addImageWithWidthToLayout(GetExplusionId(item), GetExplusionWidth(), m_layout, explusionLeft, explusionTop, explusionRightMargin, explusionBottomMargin, -1, null);

        AnimationDrawable anim = (AnimationDrawable) boom.getBackground();

        anim.start();

        MemoryManagement.removeView(item);

        // The explosion is removed after 720 ms, even if the game has ended.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boom.setVisibility(View.INVISIBLE);
                MemoryManagement.removeView(boom);
                boom.clearAnimation();
            }
        }, 720);
    }

    /**
     * A shot whose left or top has gone negative is ignored, so one leaving the top edge cannot
     * hit; the first live item in list order wins.
     */
    private int TryGetHitItem(View item) {
        if (item.getX() < 0 || item.getY() < 0) {
            return -1;
        }

        for (int i = 0; i != m_aliances.size(); i++) {
            if (m_aliances.get(i) == null) {
                continue;
            }

            if (Interescts(item, m_aliances.get(i))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Tests only one point, the middle of the shot's top edge, against the item's box, edges
     * included.
     */
    private boolean Interescts(View fire, ImageView alience) {
        float fx = fire.getX() + fire.getWidth() / 2;
        float fy = fire.getY();

        float ax = alience.getX();
        float ay = alience.getY();

        int aw = alience.getWidth();
        int ah = alience.getHeight();

        return fx >= ax && fx <= ax + aw && fy >= ay && fy <= ay + ah;
    }

    /**
     * Shot width is 55 px on the 768 reference times 75%, e.g. 77 * 75 / 100 = 57 on a 1080
     * display; it is placed with its bottom at fy, rises 1.1 screen heights in 1.5 s, and is
     * removed when the animation ends.
     */
    private ObjectAnimator ThrowFire(int fx, int fy) {
        final long duration = 1500;

        int width = (m_displayWidth * 55 / 768) * 75 / 100;
        final int height = ImageService.getScalledHeight(Context(), R.drawable.shot, width);
        int left = fx - width / 2;
        final ImageView fire = ImageService.addImageWithWidthToLayout(R.drawable.shot, width, m_layout, left, fy - height, 0, 0, -1, null);

        ObjectAnimator animator = ObjectAnimator.ofFloat(fire, "translationY", 0, -m_displayHeight * 11 / 10);
        animator.setDuration(duration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MemoryManagement.removeView(fire);
            }
        }, duration);

        // Returned so the caller can attach a hit check and cancel the shot on impact.
        return animator;
    }
}
