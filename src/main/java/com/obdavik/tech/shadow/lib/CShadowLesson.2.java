package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.obdavik.tech.general.utils.ImageService;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CDragController;
import com.obdavik.tech.utils.CDragableImageView;
import java.util.HashMap;

// Builds draggable picture cards and maps each card to its sound files for the current section.
public class CShadowLesson extends Activity implements ILesson, View.OnTouchListener, View.OnLongClickListener, AdapterView.OnItemClickListener, OnActivityFinishListener {
    private CDragController m_dragController;

    private CMultiLevelsLessonData m_data;

    private BitmapFactory.Options m_BMOptions = new BitmapFactory.Options();
    /**
     * Keyed by drawable resource id; each value holds one or two sound ids. It stays null until
     * fillQuestionSounds runs, and each run replaces it with a new map.
     */
    private HashMap<Integer, Integer[]> m_questionSounds;

    /**
     * Builds one card: a framed container centered across the screen holding a draggable picture
     * sized to fit inside the card's padding. The container is added to $layout and returned.
     */
    private FrameLayout addDragImage(Integer $Src,
                                     RelativeLayout $layout, int $drawable_width, int $drawable_height) {
        // Integer math keeps the padding whole, so a 300 px card gets 21 px of padding on each
        // side and a 258 px inner box.
        final int $padding = $drawable_width * 7 / 100;
        m_BMOptions.inScaled = false;
        FrameLayout myImageContainer = new FrameLayout(
                CShadowLesson.this);
        ImageService.setBackground(myImageContainer, R.drawable.card_6);
        RelativeLayout.LayoutParams $card_param;
        $card_param = new RelativeLayout.LayoutParams(
                $drawable_width,
                $drawable_height);
        // Center the card horizontally on the screen
        int $side_margin = (m_data.m_displayService.getWidth() - $drawable_width) / 2;
        $card_param.setMargins($side_margin, 0, $side_margin, 0);

        CDragableImageView $clone = new CDragableImageView(
                CShadowLesson.this);
        $clone.setBackgroundResource($Src);
        $clone.m_enableDrag = true;

        // The view id is the drawable resource id. This is the same key used in m_questionSounds,
        // so a touched card's id finds its sounds directly.
        $clone.setId($Src);
        CMultiLevelsLessonData.m_animationService.setAlpha($clone, 1f);

        $clone.setDragController(m_dragController);

        $clone.setOnTouchListener(this);
        $clone.setOnLongClickListener(this);
        // The drawable is loaded only to read its intrinsic size for the aspect-ratio fit. The
        // image itself is shown through the background set above.
        Drawable $drawable = getResources().getDrawable($Src);
        // Fit the picture inside the padded card while keeping its aspect ratio
        float $drawable_scaled_width = $drawable_width - 2 * $padding, $drawable_scaled_height = $drawable_height
                - 2 * $padding;
        // The longer side fills the inner box and the other side shrinks in proportion. Example: a
        // 400x200 picture in a 258x258 box becomes 258x129. A square picture takes the else branch
        // with a factor of 1, so it is left at the full box.
        if ($drawable.getIntrinsicWidth() > $drawable.getIntrinsicHeight())
            $drawable_scaled_height = $drawable_scaled_height
                    * $drawable.getIntrinsicHeight()
                    / $drawable.getIntrinsicWidth();
        else
            $drawable_scaled_width = $drawable_scaled_width
                    * $drawable.getIntrinsicWidth()
                    / $drawable.getIntrinsicHeight();

        FrameLayout.LayoutParams $clone_params = new FrameLayout.LayoutParams(
                (int) $drawable_scaled_width, (int) $drawable_scaled_height);
        $clone.setScaleType(ImageView.ScaleType.CENTER_CROP);
        $clone_params.gravity = Gravity.CENTER;

        myImageContainer.addView($clone,
                $clone_params);

        // The card params carry the centering margins, so the container, not the picture, is what
        // gets placed in $layout.
        $layout.addView(myImageContainer, $card_param);

        return myImageContainer;
    }

    /**
     * Zero means "no audio", so nothing is stored. The comparison unboxes the Integer, so a null
     * id throws instead of being skipped. Because put overwrites, a later call for the same
     * picture replaces an earlier one.
     */
    private void addSound(Integer $rs_id, Integer $audio_id) {
        if ($audio_id == 0) {
            return;
        }
        m_questionSounds.put($rs_id, new Integer[]{$audio_id});
    }

    // Registers both sounds when present, otherwise whichever one is available
    private void addSound(Integer $rs_id, Integer $audio_id, Integer $second_audio_id) {
        if ($audio_id != 0 && $second_audio_id != 0) {
            m_questionSounds.put($rs_id,
                    new Integer[]{$audio_id, $second_audio_id});
        } else if ($audio_id != 0) {
            addSound($rs_id, $audio_id);
        } else if ($second_audio_id != 0) {
            addSound($rs_id, $second_audio_id);
        }
    }

    private Integer getAudio(String $id) {
        return m_data.m_languageService.audio(
                $id);
    }

    /**
     * Each section fill below returns early unless s_currentSectionType is its own section. Since
     * the type holds one value, at most one of those four adds entries.
     */
    private void fillQuestionSounds() {
        m_questionSounds = new HashMap<Integer, Integer[]>();
        fillABCNumberSounds();

        fillAnimalSounds();

        fillFruitSounds();


        fillTransportationSounds();

        fillDinoSounds();

    }


    private void fillDinoSounds() {
        if (CMultiLevelsLessonData.s_currentSectionType != CApplicationController.SectionType.DINO)
            return;

        // The first id is the spoken name in the current language and the second is an effect
        // clip. Pictures without a name entry get only the effect.
        addSound(R.drawable.din_1, getAudio("tyrannosaurus_rex"), R.raw.brontosaur_whirr);
        addSound(R.drawable.din_3, getAudio("pterodactyl"), R.raw.dino_groan_mono1);
        addSound(R.drawable.din_5, getAudio("stegosaurus"), R.raw.dino_groan_mono2);
        addSound(R.drawable.din_7, getAudio("apatosaurus"), R.raw.pthero_reptile_moans);
        addSound(R.drawable.din_9, getAudio("triceratops"), R.raw.dino_scresh_mono);
        addSound(R.drawable.din_11, R.raw.dinosaur_creature);
        addSound(R.drawable.din_13, getAudio("tyrannosaurus_rex"), R.raw.dinosaur_growl);
        addSound(R.drawable.din_15, getAudio("archaeopteryx"), R.raw.dinosaur_herbivore);
        addSound(R.drawable.din_17, R.raw.brontosaur_whirr);
        addSound(R.drawable.din_19, getAudio("apatosaurus"), R.raw.dinosaur_monster);
        addSound(R.drawable.din_21, getAudio("suchomimus"), R.raw.dino_groan_mono2);
        addSound(R.drawable.din_23, getAudio("tyrannosaurus_rex"), R.raw.brontosaur_whirr);
        addSound(R.drawable.din_25, getAudio("tyrannosaurus_rex"), R.raw.dinosaur_unhappy);
        addSound(R.drawable.din_27, getAudio("triceratops"), R.raw.pthero_reptile_moans);
        addSound(R.drawable.din_29, R.raw.brontosaur_whirr);
        addSound(R.drawable.din_31, getAudio("ankylosaurus"), R.raw.dino_groan_mono2);
        addSound(R.drawable.din_33, getAudio("stegosaurus"), R.raw.dino_scresh_mono);
        addSound(R.drawable.din_35, getAudio("stegosaurus"), R.raw.dino_groan_mono2);
        addSound(R.drawable.din_37, getAudio("apatosaurus"), R.raw.dinosaur_monster);
        addSound(R.drawable.din_39, getAudio("pterodactyl"), R.raw.fly_dino_1);
        addSound(R.drawable.din_41, getAudio("stegosaurus"), R.raw.dinosaur_herbivore);
        addSound(R.drawable.din_43, getAudio("tyrannosaurus_rex"), R.raw.dinosaur_growl);
        addSound(R.drawable.din_45, getAudio("apatosaurus"), R.raw.pthero_reptile_moans);
        addSound(R.drawable.din_47, getAudio("stegosaurus"), R.raw.dino_scresh_mono);
        addSound(R.drawable.din_49, getAudio("triceratops"), R.raw.dinosaur_growl);
        addSound(R.drawable.din_51, R.raw.dinosaur_herbivore);
        addSound(R.drawable.din_53, getAudio("pterodactyl"), R.raw.fly_dino_2);
        addSound(R.drawable.din_55, R.raw.dinosaur_herbivore);
        addSound(R.drawable.din_57, getAudio("tyrannosaurus_rex"), R.raw.dino_groan_mono2);
        addSound(R.drawable.din_59, getAudio("apatosaurus"), R.raw.dino_scresh_mono);
        addSound(R.drawable.din_61, getAudio("stegosaurus"), R.raw.dinosaur_unhappy);
        addSound(R.drawable.din_63, getAudio("pterodactyl"), R.raw.fly_dino_3);
        addSound(R.drawable.din_65, getAudio("triceratops"), R.raw.brontosaur_whirr);
        addSound(R.drawable.din_67, getAudio("tyrannosaurus_rex"), R.raw.pthero_reptile_moans);
        addSound(R.drawable.din_69, R.raw.dinosaur_creature);
        addSound(R.drawable.din_71, getAudio("spinosaurus"), R.raw.dinosaur_growl);


    }

    private void fillTransportationSounds() {
        if (CMultiLevelsLessonData.s_currentSectionType != CApplicationController.SectionType.TRANSPORT)
            return;
        // Transport pictures have effect sounds only, no spoken word. Several pictures share the
        // same clip.
        addSound(R.drawable.trs_3, R.raw.aircraft1);

        addSound(R.drawable.trs_5, R.raw.car_honk);

        addSound(R.drawable.trs_9, R.raw.air_horn);

        addSound(R.drawable.trs_11, R.raw.truck_sound);

        addSound(R.drawable.trs_13, R.raw.tractor1);


        addSound(R.drawable.trs_17, R.raw.helicopter);


        addSound(R.drawable.trs_23, R.raw.cable_car_1);

        addSound(R.drawable.trs_33, R.raw.cable_car_1);

        addSound(R.drawable.trs_31, R.raw.bus_sound_3);

        addSound(R.drawable.trs_51, R.raw.bus_sound_3);

        addSound(R.drawable.trs_25, R.raw.helicopter);

        addSound(R.drawable.trs_45, R.raw.helicopter);

        addSound(R.drawable.trs_55, R.raw.car_honk);

        addSound(R.drawable.trs_39, R.raw.truck_sound);

        addSound(R.drawable.trs_29, R.raw.aircraft1);

        addSound(R.drawable.trs_43, R.raw.aircraft1);

        addSound(R.drawable.trs_57, R.raw.aircraft1);

        addSound(R.drawable.trs_61, R.raw.aircraft1);


        addSound(R.drawable.trs_67, R.raw.car_honk_02);

        addSound(R.drawable.trs_69, R.raw.car_honk_03);


        addSound(R.drawable.trs_71, R.raw.bus_sound_3);
    }

    private void fillFruitSounds() {
        if (CMultiLevelsLessonData.s_currentSectionType != CApplicationController.SectionType.FRUITS_VEG)
            return;


        addSound(R.drawable.frg_1, getAudio("banana"));


        addSound(R.drawable.frg_3, getAudio("watermelon"));

        // Where the language check is false, a nearby word is spoken instead. Here the blackberry
        // clip covers this picture.
        addSound(R.drawable.frg_5, hasRaspberry() ? getAudio("rasberry") : getAudio("blackberry"));


        addSound(R.drawable.frg_7, getAudio("pineapple"));


        addSound(R.drawable.frg_9, getAudio("onion"));


        // When hasPlum() is false, the peach clip is used.
        addSound(R.drawable.frg_11, hasPlum() ? getAudio("plum") : getAudio("peach"));


        addSound(R.drawable.frg_13, getAudio("corn"));


        addSound(R.drawable.frg_15, getAudio("strawberry"));


        // When hasYellowPepper() is false, the generic pepper clip is used.
        addSound(R.drawable.frg_17, hasYellowPepper() ? getAudio("yellow_pepper") : getAudio("pepper"));


        addSound(R.drawable.frg_19, getAudio("apple"));


        addSound(R.drawable.frg_21, getAudio("fr_orange"));


        // When hasChili() is false, the generic pepper clip is used.
        addSound(R.drawable.frg_23, hasChili() ? getAudio("chili") : getAudio("pepper"));


        addSound(R.drawable.frg_25, getAudio("eggplant"));

        addSound(R.drawable.frg_27, getAudio("lemon"));

        addSound(R.drawable.frg_29, getAudio("lettuce"));

        addSound(R.drawable.frg_31, getAudio("grape"));

        addSound(R.drawable.frg_33, getAudio("apple"));

        addSound(R.drawable.frg_35, getAudio("peas"));

        addSound(R.drawable.frg_37, getAudio("carrots"));

        // When hasPumpkin() is false, the gourd clip is used.
        addSound(R.drawable.frg_39, hasPumpkin() ? getAudio("pumpkin") : getAudio("gourd"));

        addSound(R.drawable.frg_41, getAudio("cucumber"));

        addSound(R.drawable.frg_43, getAudio("tomato"));

        addSound(R.drawable.frg_45, getAudio("radish"));

        addSound(R.drawable.frg_47, getAudio("blackberry"));

        addSound(R.drawable.frg_49, getAudio("garlic"));

        addSound(R.drawable.frg_51, getAudio("potato"));

        addSound(R.drawable.frg_53, getAudio("broccoli"));

        addSound(R.drawable.frg_55, getAudio("pear"));

        addSound(R.drawable.frg_57, getAudio("cherry"));

        addSound(R.drawable.frg_59, getAudio("radish"));

        addSound(R.drawable.frg_61, getAudio("kiwi"));

        addSound(R.drawable.frg_63, getAudio("melon"));

        addSound(R.drawable.frg_65, getAudio("mango"));

        addSound(R.drawable.frg_67, getAudio("pomegranate"));

        addSound(R.drawable.frg_69, getAudio("pear"));

        addSound(R.drawable.frg_71, getAudio("peach"));
    }

    private void fillAnimalSounds() {
        if (CMultiLevelsLessonData.s_currentSectionType != CApplicationController.SectionType.ANIMALS_WORLD)
            return;

        // The spoken name comes first and the animal's own sound second. Animals with no recorded
        // sound register the word only.
        addSound(R.drawable.anml_1, getAudio("lion"), R.raw.lion_sound);

        addSound(R.drawable.anml_3, getAudio("alligator"), R.raw.alligator_sound);

        addSound(R.drawable.anml_5, getAudio("rhinoceros"), R.raw.rhinoceros_sound);

        addSound(R.drawable.anml_11, getAudio("hippopotamus"), R.raw.hippopotamus_sound);

        addSound(R.drawable.anml_13, getAudio("zebra"), R.raw.zebra_sound);

        addSound(R.drawable.anml_15, getAudio("monkey"), R.raw.monkey_sound);

        addSound(R.drawable.anml_17, getAudio("camel"), R.raw.camel_sound);

        addSound(R.drawable.anml_19, getAudio("giraffe"));

        addSound(R.drawable.anml_21, getAudio("elephant"), R.raw.elephant_sound);

        addSound(R.drawable.anml_23, getAudio("tiger"), R.raw.tiger_bengal_roar_03);

        addSound(R.drawable.anml_27, getAudio("snake"));

        addSound(R.drawable.anml_33, getAudio("pig"), R.raw.pig_vocalizing_many_05);

        addSound(R.drawable.anml_75, getAudio("sheep"), R.raw.goat_sound);

        addSound(R.drawable.anml_37, getAudio("chicken"), R.raw.chicken_cackle03);

        addSound(R.drawable.anml_39, getAudio("cow"), R.raw.single_cow);

        addSound(R.drawable.anml_25, getAudio("flamingo"), R.raw.flamingo_sound);

        addSound(R.drawable.anml_53, getAudio("chick"), R.raw.chick_sound);

        addSound(R.drawable.anml_29, getAudio("bee"), R.raw.bee_sound);

        addSound(R.drawable.anml_41, getAudio("frog"), R.raw.frog_sound);

        addSound(R.drawable.anml_9, getAudio("parrot"), R.raw.parrot_sound);

        addSound(R.drawable.anml_31, getAudio("penguin"), R.raw.penguin_sound);

        addSound(R.drawable.anml_57, getAudio("eagle"), R.raw.eagle_sound);

        addSound(R.drawable.anml_47, getAudio("worm"));

        addSound(R.drawable.anml_69, getAudio("sea_horse"));

        addSound(R.drawable.anml_45, getAudio("fish"));

        addSound(R.drawable.anml_55, getAudio("snail"));

        addSound(R.drawable.anml_35, getAudio("horse"), R.raw.horse_whinny_exterior_02);

        addSound(R.drawable.anml_43, getAudio("fox"), R.raw.fox_sound_v1);

        addSound(R.drawable.anml_7, getAudio("ox"));

        addSound(R.drawable.anml_49, getAudio("turtle"));

        addSound(R.drawable.anml_51, getAudio("bear"), R.raw.bear_sound);


        addSound(R.drawable.anml_77, getAudio("dog"), R.raw.dog_sound);

        addSound(R.drawable.anml_79, getAudio("rabbit"), R.raw.rabbit_sound);

        addSound(R.drawable.anml_63, getAudio("bird"), R.raw.bird_sound);

        addSound(R.drawable.anml_81, getAudio("cat"), R.raw.cat_sound);

        addSound(R.drawable.anml_83, getAudio("duck"));


        // Both blocks key the same picture, anml_71. If both conditions hold, the walrus entry
        // below overwrites the seal entry. If neither holds, anml_71 has no sound.
        if (isFullAudioSupport()) {
            addSound(R.drawable.anml_71, getAudio("seal"), R.raw.walrus_sound);
        }

        if (isEnglish() || isRussian() || isDutch() || isPortuguese() || isPolish() || isTurkish()) {

            addSound(R.drawable.anml_71, getAudio("walrus"), R.raw.walrus_sound);
        }

    }


}
