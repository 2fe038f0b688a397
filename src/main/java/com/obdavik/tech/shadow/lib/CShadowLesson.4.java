package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.utils.CApplicationController;

import java.util.HashMap;

/**
 * This activity is its own touch, long-click, list-item-click and activity-finish listener, so one
 * object gets all of those callbacks. The question table from fillQuestions belongs to each
 * instance, but the section it reads, CMultiLevelsLessonData.s_currentSectionType, is static and
 * shared.
 */
public class CShadowLesson extends Activity implements ILesson, View.OnTouchListener, View.OnLongClickListener,
        AdapterView.OnItemClickListener, OnActivityFinishListener {
    /**
     * Data for one question: the picture and its four shadow ids. It is a non-static inner class,
     * so each instance is bound to the CShadowLesson that created it, which is what lets the
     * constructor call addDragDrop on that lesson.
     */
    private class CShadowImage {
        /**
         * Boxed id of the picture itself, stored exactly as passed, null included.
         */
        public Integer m_image;
        /**
         * Always four entries after construction, in argument order, and m_shadows[0] is the only
         * one handed to addDragDrop. The length is the literal 4 in the constructor, not
         * m_shadowNumber, so the two have to be changed together.
         */
        public Integer m_shadows[];

        /**
         * No argument is checked. Nulls are stored as they come, and whatever addDragDrop does
         * with a null image or first shadow happens here as well.
         */
        public CShadowImage(Integer _image, Integer _shadow1, Integer _shadow2, Integer _shadow3, Integer _shadow4) {
            // Runs before any field is set, but it gets the arguments directly and no reference to
            // this object, so moving it below the assignments would not change what it sees.
            // Shadows two to four never reach it.
            addDragDrop(_image, _shadow1);
            m_image = _image;
            // A new array for every question, so two CShadowImage objects never share one
            // m_shadows array.
            m_shadows = new Integer[4];
            m_shadows[0] = _shadow1;
            m_shadows[1] = _shadow2;
            m_shadows[2] = _shadow3;
            m_shadows[3] = _shadow4;
        }
    }


    /**
     * Gives the third dimension when m_shadowImages is allocated. Every slot a section fills is
     * overwritten with the array returned by addQuestion, so this value only sets the length of
     * the all-null arrays left in slots that nothing writes. It is static and not final, so a
     * change made anywhere applies to every later allocation in every lesson instance.
     */
    private static int m_shadowNumber = 4;
    /**
     * Indexed [level][question][shadow] and rebuilt by fillQuestions. A slot that the active
     * section and language never write keeps the array made at allocation, with all m_shadowNumber
     * entries null.
     */
    private CShadowImage m_shadowImages[][][];

    /**
     * Must be set before fillQuestions runs, which reads m_levelsNum and m_levelQuestionsNum from
     * it to size the table. If it is null, the method stops with a NullPointerException before
     * anything is built.
     */
    private CMultiLevelsLessonData m_data;

    /**
     * Replaced with an empty map at the start of each fillQuestions call, so nothing from an
     * earlier build survives a rebuild.
     */
    private HashMap<Integer, Integer> m_imageIdToThumbnailId;

    /**
     * Builds the question table for the section in CMultiLevelsLessonData.s_currentSectionType;
     * for ABC_MATH the interface language also decides. The indexes are literals, so the counts in
     * m_data must cover them. Every section writes question indexes 0 to 11, so
     * m_levelQuestionsNum must be at least 12. ABC_MATH for Polish, Turkish, Arabic and Russian
     * writes level 3 and needs m_levelsNum of at least 4; every other case writes levels 0 to 2
     * and needs at least 3. Smaller counts throw ArrayIndexOutOfBoundsException partway through,
     * after the earlier addQuestion calls have already run. If the section matches no branch, the
     * table stays as allocated and every innermost entry is null.
     */
    private void fillQuestions() {
        // Indexed as [level][question within the level][shadow]
        m_shadowImages = new CShadowImage[m_data.m_levelsNum][m_data.m_levelQuestionsNum][m_shadowNumber];

        // Created before fillQuestionSounds and before every addQuestion call, so any of them may
        // add entries. A second call to fillQuestions starts again from an empty map.
        m_imageIdToThumbnailId = new HashMap<Integer, Integer>();
        // Runs after the table is allocated and before any question is stored, so every inner
        // array still holds only nulls when it starts.
        fillQuestionSounds();

        // The order of this chain matters. The plain ABC_MATH test further down also matches
        // Polish and Turkish, so those two sets must be tested first or they would never be used.
        if ((CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.ABC_MATH) && isPolish()) {
            // @formatter:off
            {
                // In every call in this method the first two arguments are the same id and the
                // third is the name after it (abnm_1, abnm_1, abnm_2); the last three are other
                // pictures from the same set. Ids from getLanguageThumbId are looked up by name at
                // run time, so the compiler does not catch a mistyped name the way it would for an
                // R.drawable reference.
                m_shadowImages[0][0] =
                        addQuestion(getLanguageThumbId("abnm_1"), getLanguageThumbId("abnm_1"), getLanguageThumbId("abnm_2"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_8"));

                // Names from abnm_97 to abnm_114 are spread through the Polish set. abnm_99 to
                // abnm_114 appear in no other branch here; abnm_97 and abnm_98 also appear in the
                // Arabic set.
                m_shadowImages[0][1] =
                        addQuestion(getLanguageThumbId("abnm_97"), getLanguageThumbId("abnm_97"), getLanguageThumbId("abnm_98"), getLanguageThumbId("abnm_2"), getLanguageThumbId("abnm_100"), getLanguageThumbId("abnm_8"));

                m_shadowImages[0][2] =
                        addQuestion(getLanguageThumbId("abnm_3"), getLanguageThumbId("abnm_3"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_10"), getLanguageThumbId("abnm_12"), getLanguageThumbId("abnm_16"));

                m_shadowImages[0][3] =
                        addQuestion(getLanguageThumbId("abnm_5"), getLanguageThumbId("abnm_5"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_8"), getLanguageThumbId("abnm_22"));

                // The pictures of one question also serve as extra choices in others. abnm_100,
                // the second id here, is one of the last three in [0][1] and [2][6], and abnm_102
                // is the second id of [0][7]. Removing a question therefore does not leave its
                // pictures unused.
                m_shadowImages[0][4] =
                        addQuestion(getLanguageThumbId("abnm_99"), getLanguageThumbId("abnm_99"), getLanguageThumbId("abnm_100"), getLanguageThumbId("abnm_102"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][5] =
                        addQuestion(getLanguageThumbId("abnm_7"), getLanguageThumbId("abnm_7"), getLanguageThumbId("abnm_8"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                m_shadowImages[0][6] =
                        addQuestion(getLanguageThumbId("abnm_9"), getLanguageThumbId("abnm_9"), getLanguageThumbId("abnm_10"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_48"));

                m_shadowImages[0][7] =
                        addQuestion(getLanguageThumbId("abnm_101"), getLanguageThumbId("abnm_101"), getLanguageThumbId("abnm_102"), getLanguageThumbId("abnm_104"), getLanguageThumbId("abnm_108"), getLanguageThumbId("abnm_10"));

                m_shadowImages[0][8] =
                        addQuestion(getLanguageThumbId("abnm_11"), getLanguageThumbId("abnm_11"), getLanguageThumbId("abnm_12"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_38"));

                m_shadowImages[0][9] =
                        addQuestion(getLanguageThumbId("abnm_13"), getLanguageThumbId("abnm_13"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"));

                m_shadowImages[0][10] =
                        addQuestion(getLanguageThumbId("abnm_15"), getLanguageThumbId("abnm_15"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][11] =
                        addQuestion(getLanguageThumbId("abnm_17"), getLanguageThumbId("abnm_17"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_22"));

                m_shadowImages[1][0] =
                        addQuestion(getLanguageThumbId("abnm_19"), getLanguageThumbId("abnm_19"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_22"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_24"));

                m_shadowImages[1][1] =
                        addQuestion(getLanguageThumbId("abnm_21"), getLanguageThumbId("abnm_21"), getLanguageThumbId("abnm_22"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][2] =
                        addQuestion(getLanguageThumbId("abnm_23"), getLanguageThumbId("abnm_23"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][3] =
                        addQuestion(getLanguageThumbId("abnm_103"), getLanguageThumbId("abnm_103"), getLanguageThumbId("abnm_104"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][4] =
                        addQuestion(getLanguageThumbId("abnm_25"), getLanguageThumbId("abnm_25"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_34"));

                m_shadowImages[1][5] =
                        addQuestion(getLanguageThumbId("abnm_27"), getLanguageThumbId("abnm_27"), getLanguageThumbId("abnm_28"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_38"));

                m_shadowImages[1][6] =
                        addQuestion(getLanguageThumbId("abnm_105"), getLanguageThumbId("abnm_105"), getLanguageThumbId("abnm_106"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_28"), getLanguageThumbId("abnm_38"));

                m_shadowImages[1][7] =
                        addQuestion(getLanguageThumbId("abnm_29"), getLanguageThumbId("abnm_29"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                // Same last three ids as [1][7]. Nothing here requires the extra pictures to
                // differ between questions.
                m_shadowImages[1][8] =
                        addQuestion(getLanguageThumbId("abnm_107"), getLanguageThumbId("abnm_107"), getLanguageThumbId("abnm_108"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                m_shadowImages[1][9] =
                        addQuestion(getLanguageThumbId("abnm_31"), getLanguageThumbId("abnm_31"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][10] =
                        addQuestion(getLanguageThumbId("abnm_35"), getLanguageThumbId("abnm_35"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_50"));

                m_shadowImages[1][11] =
                        addQuestion(getLanguageThumbId("abnm_37"), getLanguageThumbId("abnm_37"), getLanguageThumbId("abnm_38"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_16"));

                // Takes its last three ids from [1][11] unchanged.
                m_shadowImages[2][0] =
                        addQuestion(getLanguageThumbId("abnm_109"), getLanguageThumbId("abnm_109"), getLanguageThumbId("abnm_110"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_16"));

                m_shadowImages[2][1] =
                        addQuestion(getLanguageThumbId("abnm_39"), getLanguageThumbId("abnm_39"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_48"));

                m_shadowImages[2][2] =
                        addQuestion(getLanguageThumbId("abnm_41"), getLanguageThumbId("abnm_41"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_48"));

                // abnm_112 is the second id of [2][6]. Likewise [2][4] lists abnm_114 from [2][7].
                m_shadowImages[2][3] =
                        addQuestion(getLanguageThumbId("abnm_45"), getLanguageThumbId("abnm_45"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_112"));

                m_shadowImages[2][4] =
                        addQuestion(getLanguageThumbId("abnm_49"), getLanguageThumbId("abnm_49"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_114"));

                m_shadowImages[2][5] =
                        addQuestion(getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_38"), getLanguageThumbId("abnm_50"));

                m_shadowImages[2][6] =
                        addQuestion(getLanguageThumbId("abnm_111"), getLanguageThumbId("abnm_111"), getLanguageThumbId("abnm_112"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_100"));

                m_shadowImages[2][7] =
                        addQuestion(getLanguageThumbId("abnm_113"), getLanguageThumbId("abnm_113"), getLanguageThumbId("abnm_114"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_102"));

                // From [2][8] to [3][11] the Polish set uses R.drawable ids directly, so these
                // pictures are fixed compile-time resources and are not found through
                // getLanguageThumbId.
                m_shadowImages[2][8] =
                        addQuestion(R.drawable.abnm_53, R.drawable.abnm_53, R.drawable.abnm_54, R.drawable.abnm_56, R.drawable.abnm_66, R.drawable.abnm_72);

                m_shadowImages[2][9] =
                        addQuestion(R.drawable.abnm_55, R.drawable.abnm_55, R.drawable.abnm_56, R.drawable.abnm_58, R.drawable.abnm_62, R.drawable.abnm_70);

                m_shadowImages[2][10] =
                        addQuestion(R.drawable.abnm_57, R.drawable.abnm_57, R.drawable.abnm_58, R.drawable.abnm_60, R.drawable.abnm_66, R.drawable.abnm_68);

                m_shadowImages[2][11] =
                        addQuestion(R.drawable.abnm_59, R.drawable.abnm_59, R.drawable.abnm_60, R.drawable.abnm_62, R.drawable.abnm_64, R.drawable.abnm_68);

                // First slot of level 3, so the Polish set needs m_levelsNum of at least 4.
                m_shadowImages[3][0] =
                        addQuestion(R.drawable.abnm_61, R.drawable.abnm_61, R.drawable.abnm_62, R.drawable.abnm_64, R.drawable.abnm_60, R.drawable.abnm_70);

                m_shadowImages[3][1] =
                        addQuestion(R.drawable.abnm_63, R.drawable.abnm_63, R.drawable.abnm_64, R.drawable.abnm_62, R.drawable.abnm_70, R.drawable.abnm_68);

                m_shadowImages[3][2] =
                        addQuestion(R.drawable.abnm_65, R.drawable.abnm_65, R.drawable.abnm_66, R.drawable.abnm_64, R.drawable.abnm_62, R.drawable.abnm_72);

                m_shadowImages[3][3] =
                        addQuestion(R.drawable.abnm_67, R.drawable.abnm_67, R.drawable.abnm_68, R.drawable.abnm_64, R.drawable.abnm_70, R.drawable.abnm_72);

                m_shadowImages[3][4] =
                        addQuestion(R.drawable.abnm_69, R.drawable.abnm_69, R.drawable.abnm_70, R.drawable.abnm_74, R.drawable.abnm_60, R.drawable.abnm_62);

                m_shadowImages[3][5] =
                        addQuestion(R.drawable.abnm_73, R.drawable.abnm_73, R.drawable.abnm_74, R.drawable.abnm_78, R.drawable.abnm_72, R.drawable.abnm_82);

                m_shadowImages[3][6] =
                        addQuestion(R.drawable.abnm_75, R.drawable.abnm_75, R.drawable.abnm_76, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_72);

                m_shadowImages[3][7] =
                        addQuestion(R.drawable.abnm_77, R.drawable.abnm_77, R.drawable.abnm_78, R.drawable.abnm_80, R.drawable.abnm_60, R.drawable.abnm_70);

                m_shadowImages[3][8] =
                        addQuestion(R.drawable.abnm_79, R.drawable.abnm_79, R.drawable.abnm_80, R.drawable.abnm_82, R.drawable.abnm_78, R.drawable.abnm_76);

                m_shadowImages[3][9] =
                        addQuestion(R.drawable.abnm_81, R.drawable.abnm_81, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_76, R.drawable.abnm_74);

                m_shadowImages[3][10] =
                        addQuestion(R.drawable.abnm_83, R.drawable.abnm_83, R.drawable.abnm_84, R.drawable.abnm_76, R.drawable.abnm_80, R.drawable.abnm_82);

                // Last Polish slot. Nothing in this branch writes past [3][11].
                m_shadowImages[3][11] =
                        addQuestion(R.drawable.abnm_85, R.drawable.abnm_85, R.drawable.abnm_86, R.drawable.abnm_84, R.drawable.abnm_80, R.drawable.abnm_82);
            }
            // @formatter:on
        } else if ((CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.ABC_MATH) && isTurkish()) {
            // @formatter:off
            {
                // Turkish set. Its opening entries match the plain ABC_MATH set but are moved
                // along to make room for questions with _1 and _2 names, which only this branch
                // uses.
                m_shadowImages[0][0] =
                        addQuestion(getLanguageThumbId("abnm_1"), getLanguageThumbId("abnm_1"), getLanguageThumbId("abnm_2"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_8"));

                m_shadowImages[0][1] =
                        addQuestion(getLanguageThumbId("abnm_3"), getLanguageThumbId("abnm_3"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_10"), getLanguageThumbId("abnm_12"), getLanguageThumbId("abnm_16"));

                m_shadowImages[0][2] =
                        addQuestion(getLanguageThumbId("abnm_5"), getLanguageThumbId("abnm_5"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_8"), getLanguageThumbId("abnm_22"));

                // abnm_5_2, the second id here, is also an extra choice in [0][8] and [1][10], so
                // removing this question still leaves those lookups by name.
                m_shadowImages[0][3] =
                        addQuestion(getLanguageThumbId("abnm_5_1"), getLanguageThumbId("abnm_5_1"), getLanguageThumbId("abnm_5_2"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_8"));

                m_shadowImages[0][4] =
                        addQuestion(getLanguageThumbId("abnm_7"), getLanguageThumbId("abnm_7"), getLanguageThumbId("abnm_8"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                m_shadowImages[0][5] =
                        addQuestion(getLanguageThumbId("abnm_9"), getLanguageThumbId("abnm_9"), getLanguageThumbId("abnm_10"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_48"));

                m_shadowImages[0][6] =
                        addQuestion(getLanguageThumbId("abnm_11"), getLanguageThumbId("abnm_11"), getLanguageThumbId("abnm_12"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_38"));

                m_shadowImages[0][7] =
                        addQuestion(getLanguageThumbId("abnm_13"), getLanguageThumbId("abnm_13"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"));

                // Takes abnm_5_2 from [0][3] as one of its extra pictures.
                m_shadowImages[0][8] =
                        addQuestion(getLanguageThumbId("abnm_13_1"), getLanguageThumbId("abnm_13_1"), getLanguageThumbId("abnm_13_2"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_5_2"));

                m_shadowImages[0][9] =
                        addQuestion(getLanguageThumbId("abnm_15"), getLanguageThumbId("abnm_15"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][10] =
                        addQuestion(getLanguageThumbId("abnm_17"), getLanguageThumbId("abnm_17"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][11] =
                        addQuestion(getLanguageThumbId("abnm_17_1"), getLanguageThumbId("abnm_17_1"), getLanguageThumbId("abnm_17_2"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][0] =
                        addQuestion(getLanguageThumbId("abnm_19"), getLanguageThumbId("abnm_19"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_22"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_24"));

                m_shadowImages[1][1] =
                        addQuestion(getLanguageThumbId("abnm_21"), getLanguageThumbId("abnm_21"), getLanguageThumbId("abnm_22"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][2] =
                        addQuestion(getLanguageThumbId("abnm_23"), getLanguageThumbId("abnm_23"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][3] =
                        addQuestion(getLanguageThumbId("abnm_25"), getLanguageThumbId("abnm_25"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_34"));

                m_shadowImages[1][4] =
                        addQuestion(getLanguageThumbId("abnm_27"), getLanguageThumbId("abnm_27"), getLanguageThumbId("abnm_28"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_38"));

                m_shadowImages[1][5] =
                        addQuestion(getLanguageThumbId("abnm_29"), getLanguageThumbId("abnm_29"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                // The extra picture abnm_41_2 is the second id of [2][1], and [2][1] in turn lists
                // this question's abnm_29_2, so these two questions depend on each other's names.
                m_shadowImages[1][6] =
                        addQuestion(getLanguageThumbId("abnm_29_1"), getLanguageThumbId("abnm_29_1"), getLanguageThumbId("abnm_29_2"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_41_2"), getLanguageThumbId("abnm_18"));

                m_shadowImages[1][7] =
                        addQuestion(getLanguageThumbId("abnm_31"), getLanguageThumbId("abnm_31"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][8] =
                        addQuestion(getLanguageThumbId("abnm_35"), getLanguageThumbId("abnm_35"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_50"));

                m_shadowImages[1][9] =
                        addQuestion(getLanguageThumbId("abnm_37"), getLanguageThumbId("abnm_37"), getLanguageThumbId("abnm_38"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_16"));
                // Reuses abnm_5_2 from [0][3] a second time.
                m_shadowImages[1][10] =
                        addQuestion(getLanguageThumbId("abnm_37_1"), getLanguageThumbId("abnm_37_1"), getLanguageThumbId("abnm_37_2"), getLanguageThumbId("abnm_38"), getLanguageThumbId("abnm_5_2"), getLanguageThumbId("abnm_16"));

                m_shadowImages[1][11] =
                        addQuestion(getLanguageThumbId("abnm_39"), getLanguageThumbId("abnm_39"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_48"));
                m_shadowImages[2][0] =
                        addQuestion(getLanguageThumbId("abnm_41"), getLanguageThumbId("abnm_41"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_48"));

                // Lists abnm_29_2 from [1][6], so the two questions depend on each other's names.
                m_shadowImages[2][1] =
                        addQuestion(getLanguageThumbId("abnm_41_1"), getLanguageThumbId("abnm_41_1"), getLanguageThumbId("abnm_41_2"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_29_2"), getLanguageThumbId("abnm_40"));

                m_shadowImages[2][2] =
                        addQuestion(getLanguageThumbId("abnm_43"), getLanguageThumbId("abnm_43"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_48"));

                m_shadowImages[2][3] =
                        addQuestion(getLanguageThumbId("abnm_49"), getLanguageThumbId("abnm_49"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_14"));

                m_shadowImages[2][4] =
                        addQuestion(getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_38"), getLanguageThumbId("abnm_50"));

                // From [2][5] on, the Turkish set uses R.drawable ids. Its question pictures here
                // go beyond the Polish R.drawable run (abnm_53 to abnm_85, which leaves out
                // abnm_71) by abnm_71, abnm_87 and abnm_89.
                m_shadowImages[2][5] =
                        addQuestion(R.drawable.abnm_71, R.drawable.abnm_71, R.drawable.abnm_72, R.drawable.abnm_76, R.drawable.abnm_68, R.drawable.abnm_74);

                m_shadowImages[2][6] =
                        addQuestion(R.drawable.abnm_53, R.drawable.abnm_53, R.drawable.abnm_54, R.drawable.abnm_56, R.drawable.abnm_66, R.drawable.abnm_72);

                m_shadowImages[2][7] =
                        addQuestion(R.drawable.abnm_55, R.drawable.abnm_55, R.drawable.abnm_56, R.drawable.abnm_58, R.drawable.abnm_62, R.drawable.abnm_70);

                m_shadowImages[2][8] =
                        addQuestion(R.drawable.abnm_57, R.drawable.abnm_57, R.drawable.abnm_58, R.drawable.abnm_60, R.drawable.abnm_66, R.drawable.abnm_68);

                m_shadowImages[2][9] =
                        addQuestion(R.drawable.abnm_59, R.drawable.abnm_59, R.drawable.abnm_60, R.drawable.abnm_62, R.drawable.abnm_64, R.drawable.abnm_68);

                m_shadowImages[2][10] =
                        addQuestion(R.drawable.abnm_61, R.drawable.abnm_61, R.drawable.abnm_62, R.drawable.abnm_64, R.drawable.abnm_60, R.drawable.abnm_70);

                m_shadowImages[2][11] =
                        addQuestion(R.drawable.abnm_63, R.drawable.abnm_63, R.drawable.abnm_64, R.drawable.abnm_62, R.drawable.abnm_70, R.drawable.abnm_68);
                // Level 3 begins, so the Turkish set also needs m_levelsNum of at least 4.
                m_shadowImages[3][0] =
                        addQuestion(R.drawable.abnm_65, R.drawable.abnm_65, R.drawable.abnm_66, R.drawable.abnm_64, R.drawable.abnm_62, R.drawable.abnm_72);

                m_shadowImages[3][1] =
                        addQuestion(R.drawable.abnm_67, R.drawable.abnm_67, R.drawable.abnm_68, R.drawable.abnm_64, R.drawable.abnm_70, R.drawable.abnm_72);

                m_shadowImages[3][2] =
                        addQuestion(R.drawable.abnm_69, R.drawable.abnm_69, R.drawable.abnm_70, R.drawable.abnm_74, R.drawable.abnm_60, R.drawable.abnm_62);

                m_shadowImages[3][3] =
                        addQuestion(R.drawable.abnm_73, R.drawable.abnm_73, R.drawable.abnm_74, R.drawable.abnm_78, R.drawable.abnm_72, R.drawable.abnm_82);

                m_shadowImages[3][4] =
                        addQuestion(R.drawable.abnm_75, R.drawable.abnm_75, R.drawable.abnm_76, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_72);

                m_shadowImages[3][5] =
                        addQuestion(R.drawable.abnm_77, R.drawable.abnm_77, R.drawable.abnm_78, R.drawable.abnm_80, R.drawable.abnm_60, R.drawable.abnm_70);

                m_shadowImages[3][6] =
                        addQuestion(R.drawable.abnm_79, R.drawable.abnm_79, R.drawable.abnm_80, R.drawable.abnm_82, R.drawable.abnm_78, R.drawable.abnm_76);

                m_shadowImages[3][7] =
                        addQuestion(R.drawable.abnm_81, R.drawable.abnm_81, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_76, R.drawable.abnm_74);

                m_shadowImages[3][8] =
                        addQuestion(R.drawable.abnm_83, R.drawable.abnm_83, R.drawable.abnm_84, R.drawable.abnm_76, R.drawable.abnm_80, R.drawable.abnm_82);

                m_shadowImages[3][9] =
                        addQuestion(R.drawable.abnm_85, R.drawable.abnm_85, R.drawable.abnm_86, R.drawable.abnm_84, R.drawable.abnm_80, R.drawable.abnm_82);

                // As R.drawable ids, abnm_87 to abnm_92 appear only in this branch. The Arabic set
                // asks for the same names through getLanguageThumbId.
                m_shadowImages[3][10] =
                        addQuestion(R.drawable.abnm_87, R.drawable.abnm_87, R.drawable.abnm_88, R.drawable.abnm_84, R.drawable.abnm_66, R.drawable.abnm_64);

                m_shadowImages[3][11] =
                        addQuestion(R.drawable.abnm_89, R.drawable.abnm_89, R.drawable.abnm_90, R.drawable.abnm_84, R.drawable.abnm_92, R.drawable.abnm_68);
            }
            // @formatter:on
        } else if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.ABC_MATH) {
            // @formatter:off
            {
                // Reached for ABC_MATH when neither the Polish nor the Turkish test held. From
                // [0][0] to [1][9] the question picture number follows the slot: for [l][q] it is
                // 2 × (12l + q) + 1, so [1][9] gives 2 × 21 + 1 = 43, which is abnm_43. All
                // remaining languages share these 22 questions.
                m_shadowImages[0][0] =
                        addQuestion(getLanguageThumbId("abnm_1"), getLanguageThumbId("abnm_1"), getLanguageThumbId("abnm_2"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_8"));

                m_shadowImages[0][1] =
                        addQuestion(getLanguageThumbId("abnm_3"), getLanguageThumbId("abnm_3"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_10"), getLanguageThumbId("abnm_12"), getLanguageThumbId("abnm_16"));

                m_shadowImages[0][2] =
                        addQuestion(getLanguageThumbId("abnm_5"), getLanguageThumbId("abnm_5"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_8"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][3] =
                        addQuestion(getLanguageThumbId("abnm_7"), getLanguageThumbId("abnm_7"), getLanguageThumbId("abnm_8"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                m_shadowImages[0][4] =
                        addQuestion(getLanguageThumbId("abnm_9"), getLanguageThumbId("abnm_9"), getLanguageThumbId("abnm_10"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_48"));

                m_shadowImages[0][5] =
                        addQuestion(getLanguageThumbId("abnm_11"), getLanguageThumbId("abnm_11"), getLanguageThumbId("abnm_12"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_38"));

                m_shadowImages[0][6] =
                        addQuestion(getLanguageThumbId("abnm_13"), getLanguageThumbId("abnm_13"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"));

                m_shadowImages[0][7] =
                        addQuestion(getLanguageThumbId("abnm_15"), getLanguageThumbId("abnm_15"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][8] =
                        addQuestion(getLanguageThumbId("abnm_17"), getLanguageThumbId("abnm_17"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][9] =
                        addQuestion(getLanguageThumbId("abnm_19"), getLanguageThumbId("abnm_19"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_22"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_24"));

                m_shadowImages[0][10] =
                        addQuestion(getLanguageThumbId("abnm_21"), getLanguageThumbId("abnm_21"), getLanguageThumbId("abnm_22"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_28"));

                m_shadowImages[0][11] =
                        addQuestion(getLanguageThumbId("abnm_23"), getLanguageThumbId("abnm_23"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][0] =
                        addQuestion(getLanguageThumbId("abnm_25"), getLanguageThumbId("abnm_25"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_34"));

                m_shadowImages[1][1] =
                        addQuestion(getLanguageThumbId("abnm_27"), getLanguageThumbId("abnm_27"), getLanguageThumbId("abnm_28"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_38"));

                m_shadowImages[1][2] =
                        addQuestion(getLanguageThumbId("abnm_29"), getLanguageThumbId("abnm_29"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                m_shadowImages[1][3] =
                        addQuestion(getLanguageThumbId("abnm_31"), getLanguageThumbId("abnm_31"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][4] =
                        addQuestion(getLanguageThumbId("abnm_33"), getLanguageThumbId("abnm_33"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][5] =
                        addQuestion(getLanguageThumbId("abnm_35"), getLanguageThumbId("abnm_35"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_50"));

                m_shadowImages[1][6] =
                        addQuestion(getLanguageThumbId("abnm_37"), getLanguageThumbId("abnm_37"), getLanguageThumbId("abnm_38"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_16"));

                m_shadowImages[1][7] =
                        addQuestion(getLanguageThumbId("abnm_39"), getLanguageThumbId("abnm_39"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_48"));

                m_shadowImages[1][8] =
                        addQuestion(getLanguageThumbId("abnm_41"), getLanguageThumbId("abnm_41"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_48"));

                m_shadowImages[1][9] =
                        addQuestion(getLanguageThumbId("abnm_43"), getLanguageThumbId("abnm_43"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_52"));

                // The Portuguese set stops at [2][11], so its level 3 is left as allocated.
                if(isPortuguese()) {
                    // Leaves out abnm_45 and abnm_49, which the other languages use at [1][10] and
                    // [2][0]. From here its slots therefore hold higher names than the 2 × (12l +
                    // q) + 1 numbering gives.
                    m_shadowImages[1][10] =
                            addQuestion(getLanguageThumbId("abnm_47"), getLanguageThumbId("abnm_47"), getLanguageThumbId("abnm_48"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_28"));

                    m_shadowImages[1][11] =
                            addQuestion(getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_8"));
                    m_shadowImages[2][0] =
                            addQuestion(getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_58"));

                    m_shadowImages[2][1] =
                            addQuestion(getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_72"));

                    m_shadowImages[2][2] =
                            addQuestion(getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_58"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"));

                    m_shadowImages[2][3] =
                            addQuestion(getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_68"));

                    m_shadowImages[2][4] =
                            addQuestion(getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_70"));

                    m_shadowImages[2][5] =
                            addQuestion(getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_68"));

                    m_shadowImages[2][6] =
                            addQuestion(getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_72"));

                    m_shadowImages[2][7] =
                            addQuestion(getLanguageThumbId("abnm_67"), getLanguageThumbId("abnm_67"), getLanguageThumbId("abnm_68"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_72"));

                    m_shadowImages[2][8] =
                            addQuestion(getLanguageThumbId("abnm_69"), getLanguageThumbId("abnm_69"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_62"));

                    m_shadowImages[2][9] =
                            addQuestion(getLanguageThumbId("abnm_73"), getLanguageThumbId("abnm_73"), getLanguageThumbId("abnm_74"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_68"));

                    // The last two Portuguese questions use R.drawable ids instead of
                    // getLanguageThumbId names.
                    m_shadowImages[2][10] =
                            addQuestion(R.drawable.abnm_75, R.drawable.abnm_75, R.drawable.abnm_76, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_72);

                    m_shadowImages[2][11] =
                            addQuestion(R.drawable.abnm_77, R.drawable.abnm_77, R.drawable.abnm_78, R.drawable.abnm_80, R.drawable.abnm_60, R.drawable.abnm_70);
                }
                else {
                    // All ABC_MATH languages except Polish, Turkish and Portuguese share [1][10]
                    // to [2][1]. These keep the 2 × (12l + q) + 1 numbering up to [2][1], which
                    // gives 2 × 25 + 1 = 51, abnm_51.
                    m_shadowImages[1][10] =
                            addQuestion(getLanguageThumbId("abnm_45"), getLanguageThumbId("abnm_45"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_48"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_38"));

                    m_shadowImages[1][11] =
                            addQuestion(getLanguageThumbId("abnm_47"), getLanguageThumbId("abnm_47"), getLanguageThumbId("abnm_48"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_28"));

                    m_shadowImages[2][0] =
                            addQuestion(getLanguageThumbId("abnm_49"), getLanguageThumbId("abnm_49"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_14"));

                    m_shadowImages[2][1] =
                            addQuestion(getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_8"));


                    // Arabic is tested before Russian, so if both tests held the Arabic set would
                    // be used. Only the Arabic and Russian sets in this group go on to level 3.
                    if(isArabic()) {
                        m_shadowImages[2][2] =
                                addQuestion(getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_48"));

                        m_shadowImages[2][3] =
                                addQuestion(getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_32"));

                        // abnm_95 to abnm_98 appear only in this set, apart from abnm_97 and
                        // abnm_98 in the Polish one. Putting them at [2][4] and [2][5] places
                        // abnm_57 onward two slots later than in the last set below.
                        m_shadowImages[2][4] =
                                addQuestion(getLanguageThumbId("abnm_95"), getLanguageThumbId("abnm_95"), getLanguageThumbId("abnm_96"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_58"));

                        m_shadowImages[2][5] =
                                addQuestion(getLanguageThumbId("abnm_97"), getLanguageThumbId("abnm_97"), getLanguageThumbId("abnm_98"), getLanguageThumbId("abnm_74"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[2][6] =
                                addQuestion(getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_58"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"));

                        m_shadowImages[2][7] =
                                addQuestion(getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_68"));

                        m_shadowImages[2][8] =
                                addQuestion(getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_70"));

                        m_shadowImages[2][9] =
                                addQuestion(getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_68"));

                        m_shadowImages[2][10] =
                                addQuestion(getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[2][11] =
                                addQuestion(getLanguageThumbId("abnm_67"), getLanguageThumbId("abnm_67"), getLanguageThumbId("abnm_68"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_72"));

                        // Level 3 for Arabic, which needs m_levelsNum of at least 4. This set runs
                        // up to abnm_93 and abnm_94 at [3][11].
                        m_shadowImages[3][0] =
                                addQuestion(getLanguageThumbId("abnm_69"), getLanguageThumbId("abnm_69"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_68"));

                        m_shadowImages[3][1] =
                                addQuestion(getLanguageThumbId("abnm_73"), getLanguageThumbId("abnm_73"), getLanguageThumbId("abnm_74"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_70"));

                        m_shadowImages[3][2] =
                                addQuestion(getLanguageThumbId("abnm_75"), getLanguageThumbId("abnm_75"), getLanguageThumbId("abnm_76"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_68"));

                        m_shadowImages[3][3] =
                                addQuestion(getLanguageThumbId("abnm_77"), getLanguageThumbId("abnm_77"), getLanguageThumbId("abnm_78"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[3][4] =
                                addQuestion(getLanguageThumbId("abnm_79"), getLanguageThumbId("abnm_79"), getLanguageThumbId("abnm_80"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[3][5] =
                                addQuestion(getLanguageThumbId("abnm_81"), getLanguageThumbId("abnm_81"), getLanguageThumbId("abnm_82"), getLanguageThumbId("abnm_74"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"));

                        m_shadowImages[3][6] =
                                addQuestion(getLanguageThumbId("abnm_83"), getLanguageThumbId("abnm_83"), getLanguageThumbId("abnm_84"), getLanguageThumbId("abnm_78"), getLanguageThumbId("abnm_72"), getLanguageThumbId("abnm_82"));

                        m_shadowImages[3][7] =
                                addQuestion(getLanguageThumbId("abnm_85"), getLanguageThumbId("abnm_85"), getLanguageThumbId("abnm_86"), getLanguageThumbId("abnm_82"), getLanguageThumbId("abnm_80"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[3][8] =
                                addQuestion(getLanguageThumbId("abnm_87"), getLanguageThumbId("abnm_87"), getLanguageThumbId("abnm_88"), getLanguageThumbId("abnm_80"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_70"));

                        m_shadowImages[3][9] =
                                addQuestion(getLanguageThumbId("abnm_89"), getLanguageThumbId("abnm_89"), getLanguageThumbId("abnm_90"), getLanguageThumbId("abnm_82"), getLanguageThumbId("abnm_78"), getLanguageThumbId("abnm_76"));

                        m_shadowImages[3][10] =
                                addQuestion(getLanguageThumbId("abnm_91"), getLanguageThumbId("abnm_91"), getLanguageThumbId("abnm_92"), getLanguageThumbId("abnm_80"), getLanguageThumbId("abnm_76"), getLanguageThumbId("abnm_74"));

                        m_shadowImages[3][11] =
                                addQuestion(getLanguageThumbId("abnm_93"), getLanguageThumbId("abnm_93"), getLanguageThumbId("abnm_94"), getLanguageThumbId("abnm_76"), getLanguageThumbId("abnm_80"), getLanguageThumbId("abnm_82"));

                    }
                    else if(isRussian()){
                        // The Russian set shares [2][2] and [2][3], extra pictures included, with
                        // the Arabic set and differs from [2][4] on.
                        m_shadowImages[2][2] =
                                addQuestion(getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_48"));

                        m_shadowImages[2][3] =
                                addQuestion(getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_32"));

                        m_shadowImages[2][4] =
                                addQuestion(getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_58"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_48"));

                        m_shadowImages[2][5] =
                                addQuestion(getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_66"));

                        m_shadowImages[2][6] =
                                addQuestion(getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_66"));

                        m_shadowImages[2][7] =
                                addQuestion(getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_32"));

                        m_shadowImages[2][8] =
                                addQuestion(getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_64"));

                        // From here the Russian set uses R.drawable ids, including abnm_53 to
                        // abnm_65, whose names were already requested above through
                        // getLanguageThumbId. These are separate lookups, so a change to one
                        // source of pictures does not reach the other.
                        m_shadowImages[2][9] =
                                addQuestion(R.drawable.abnm_53, R.drawable.abnm_53, R.drawable.abnm_54, R.drawable.abnm_64, R.drawable.abnm_56, R.drawable.abnm_58);

                        m_shadowImages[2][10] =
                                addQuestion(R.drawable.abnm_55, R.drawable.abnm_55, R.drawable.abnm_56, R.drawable.abnm_54, R.drawable.abnm_60, R.drawable.abnm_72);

                        m_shadowImages[2][11] =
                                addQuestion(R.drawable.abnm_57, R.drawable.abnm_57, R.drawable.abnm_58, R.drawable.abnm_64, R.drawable.abnm_60, R.drawable.abnm_62);

                        // Level 3 for Russian, so m_levelsNum must be at least 4.
                        m_shadowImages[3][0] =
                                addQuestion(R.drawable.abnm_59, R.drawable.abnm_59, R.drawable.abnm_60, R.drawable.abnm_62, R.drawable.abnm_66, R.drawable.abnm_68);

                        m_shadowImages[3][1] =
                                addQuestion(R.drawable.abnm_61, R.drawable.abnm_61, R.drawable.abnm_62, R.drawable.abnm_64, R.drawable.abnm_60, R.drawable.abnm_70);

                        m_shadowImages[3][2] =
                                addQuestion(R.drawable.abnm_63, R.drawable.abnm_63, R.drawable.abnm_64, R.drawable.abnm_62, R.drawable.abnm_70, R.drawable.abnm_68);

                        m_shadowImages[3][3] =
                                addQuestion(R.drawable.abnm_65, R.drawable.abnm_65, R.drawable.abnm_66, R.drawable.abnm_64, R.drawable.abnm_62, R.drawable.abnm_72);

                        m_shadowImages[3][4] =
                                addQuestion(R.drawable.abnm_67, R.drawable.abnm_67, R.drawable.abnm_68, R.drawable.abnm_64, R.drawable.abnm_70, R.drawable.abnm_72);

                        m_shadowImages[3][5] =
                                addQuestion(R.drawable.abnm_69, R.drawable.abnm_69, R.drawable.abnm_70, R.drawable.abnm_74, R.drawable.abnm_60, R.drawable.abnm_62);

                        m_shadowImages[3][6] =
                                addQuestion(R.drawable.abnm_73, R.drawable.abnm_73, R.drawable.abnm_74, R.drawable.abnm_78, R.drawable.abnm_72, R.drawable.abnm_82);

                        m_shadowImages[3][7] =
                                addQuestion(R.drawable.abnm_75, R.drawable.abnm_75, R.drawable.abnm_76, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_72);

                        m_shadowImages[3][8] =
                                addQuestion(R.drawable.abnm_77, R.drawable.abnm_77, R.drawable.abnm_78, R.drawable.abnm_80, R.drawable.abnm_60, R.drawable.abnm_70);

                        m_shadowImages[3][9] =
                                addQuestion(R.drawable.abnm_79, R.drawable.abnm_79, R.drawable.abnm_80, R.drawable.abnm_82, R.drawable.abnm_78, R.drawable.abnm_76);

                        m_shadowImages[3][10] =
                                addQuestion(R.drawable.abnm_81, R.drawable.abnm_81, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_76, R.drawable.abnm_74);

                        m_shadowImages[3][11] =
                                addQuestion(R.drawable.abnm_83, R.drawable.abnm_83, R.drawable.abnm_84, R.drawable.abnm_76, R.drawable.abnm_80, R.drawable.abnm_82);
                    }
                    else {
                        // Every ABC_MATH language not handled above uses this set. It ends at
                        // [2][11], so level 3 stays as allocated for those languages.
                        m_shadowImages[2][2] =
                                addQuestion(getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_58"));

                        m_shadowImages[2][3] =
                                addQuestion(getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[2][4] =
                                addQuestion(getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_58"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"));

                        m_shadowImages[2][5] =
                                addQuestion(getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_68"));

                        m_shadowImages[2][6] =
                                addQuestion(getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_70"));

                        m_shadowImages[2][7] =
                                addQuestion(getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_68"));

                        m_shadowImages[2][8] =
                                addQuestion(getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[2][9] =
                                addQuestion(getLanguageThumbId("abnm_67"), getLanguageThumbId("abnm_67"), getLanguageThumbId("abnm_68"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[2][10] =
                                addQuestion(getLanguageThumbId("abnm_69"), getLanguageThumbId("abnm_69"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_62"));

                        m_shadowImages[2][11] =
                                addQuestion(getLanguageThumbId("abnm_73"), getLanguageThumbId("abnm_73"), getLanguageThumbId("abnm_74"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_68"));
                    }
                }
            }
            // @formatter:on
        }

        // A separate if rather than else-if, but only one section type can match, so at most one
        // of these blocks runs. Each of these sections fills levels 0 to 2 only, 36 questions, and
        // the slot order does not follow picture numbers: [0][0] holds trs_7.
        if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.TRANSPORT) {
            // @formatter:off
            {
                // Same argument layout as the ABC_MATH calls. These sections mostly give a picture
                // number the same three extra numbers: number 7 gets 34, 36 and 18 in trs, anml,
                // frg, din and kdm alike.
                m_shadowImages[0][0] = addQuestion(R.drawable.trs_7, R.drawable.trs_7, R.drawable.trs_8,
                        R.drawable.trs_34, R.drawable.trs_36, R.drawable.trs_18);

                m_shadowImages[0][1] = addQuestion(R.drawable.trs_3, R.drawable.trs_3, R.drawable.trs_4,
                        R.drawable.trs_10, R.drawable.trs_12, R.drawable.trs_16);

                m_shadowImages[0][2] = addQuestion(R.drawable.trs_5, R.drawable.trs_5, R.drawable.trs_6,
                        R.drawable.trs_4, R.drawable.trs_8, R.drawable.trs_22);

                m_shadowImages[0][3] = addQuestion(R.drawable.trs_9, R.drawable.trs_9, R.drawable.trs_10,
                        R.drawable.trs_54, R.drawable.trs_46, R.drawable.trs_48);

                m_shadowImages[0][4] = addQuestion(R.drawable.trs_11, R.drawable.trs_11,
                        R.drawable.trs_12, R.drawable.trs_14, R.drawable.trs_16, R.drawable.trs_38);

                m_shadowImages[0][5] = addQuestion(R.drawable.trs_1, R.drawable.trs_1, R.drawable.trs_2,
                        R.drawable.trs_4, R.drawable.trs_6, R.drawable.trs_8);

                m_shadowImages[0][6] = addQuestion(R.drawable.trs_13, R.drawable.trs_13,
                        R.drawable.trs_14, R.drawable.trs_16, R.drawable.trs_18, R.drawable.trs_20);

                m_shadowImages[0][7] = addQuestion(R.drawable.trs_31, R.drawable.trs_31,
                        R.drawable.trs_32, R.drawable.trs_44, R.drawable.trs_36, R.drawable.trs_28);

                m_shadowImages[0][8] = addQuestion(R.drawable.trs_17, R.drawable.trs_17,
                        R.drawable.trs_18, R.drawable.trs_20, R.drawable.trs_24, R.drawable.trs_22);

                m_shadowImages[0][9] = addQuestion(R.drawable.trs_67, R.drawable.trs_67,
                        R.drawable.trs_68, R.drawable.trs_64, R.drawable.trs_70, R.drawable.trs_72);

                m_shadowImages[0][10] = addQuestion(R.drawable.trs_39, R.drawable.trs_39,
                        R.drawable.trs_40, R.drawable.trs_24, R.drawable.trs_42, R.drawable.trs_48);

                m_shadowImages[0][11] = addQuestion(R.drawable.trs_23, R.drawable.trs_23,
                        R.drawable.trs_24, R.drawable.trs_26, R.drawable.trs_30, R.drawable.trs_28);

                m_shadowImages[1][0] = addQuestion(R.drawable.trs_25, R.drawable.trs_25,
                        R.drawable.trs_26, R.drawable.trs_32, R.drawable.trs_6, R.drawable.trs_34);

                m_shadowImages[1][1] = addQuestion(R.drawable.trs_27, R.drawable.trs_27,
                        R.drawable.trs_28, R.drawable.trs_36, R.drawable.trs_30, R.drawable.trs_38);

                m_shadowImages[1][2] = addQuestion(R.drawable.trs_29, R.drawable.trs_29,
                        R.drawable.trs_30, R.drawable.trs_46, R.drawable.trs_36, R.drawable.trs_18);

                m_shadowImages[1][3] = addQuestion(R.drawable.trs_15, R.drawable.trs_15,
                        R.drawable.trs_16, R.drawable.trs_18, R.drawable.trs_20, R.drawable.trs_22);

                m_shadowImages[1][4] = addQuestion(R.drawable.trs_33, R.drawable.trs_33,
                        R.drawable.trs_34, R.drawable.trs_44, R.drawable.trs_36, R.drawable.trs_28);

                m_shadowImages[1][5] = addQuestion(R.drawable.trs_35, R.drawable.trs_35,
                        R.drawable.trs_36, R.drawable.trs_24, R.drawable.trs_40, R.drawable.trs_50);

                m_shadowImages[1][6] = addQuestion(R.drawable.trs_37, R.drawable.trs_37,
                        R.drawable.trs_38, R.drawable.trs_50, R.drawable.trs_26, R.drawable.trs_16);

                m_shadowImages[1][7] = addQuestion(R.drawable.trs_21, R.drawable.trs_21,
                        R.drawable.trs_22, R.drawable.trs_24, R.drawable.trs_26, R.drawable.trs_28);

                m_shadowImages[1][8] = addQuestion(R.drawable.trs_41, R.drawable.trs_41,
                        R.drawable.trs_42, R.drawable.trs_46, R.drawable.trs_44, R.drawable.trs_48);

                m_shadowImages[1][9] = addQuestion(R.drawable.trs_43, R.drawable.trs_43,
                        R.drawable.trs_44, R.drawable.trs_46, R.drawable.trs_32, R.drawable.trs_52);

                m_shadowImages[1][10] = addQuestion(R.drawable.trs_45, R.drawable.trs_45,
                        R.drawable.trs_46, R.drawable.trs_48, R.drawable.trs_30, R.drawable.trs_38);

                m_shadowImages[1][11] = addQuestion(R.drawable.trs_47, R.drawable.trs_47,
                        R.drawable.trs_48, R.drawable.trs_50, R.drawable.trs_52, R.drawable.trs_28);

                m_shadowImages[2][0] = addQuestion(R.drawable.trs_49, R.drawable.trs_49,
                        R.drawable.trs_50, R.drawable.trs_52, R.drawable.trs_26, R.drawable.trs_14);

                m_shadowImages[2][1] = addQuestion(R.drawable.trs_51, R.drawable.trs_51,
                        R.drawable.trs_52, R.drawable.trs_34, R.drawable.trs_42, R.drawable.trs_8);

                m_shadowImages[2][2] = addQuestion(R.drawable.trs_53, R.drawable.trs_53,
                        R.drawable.trs_54, R.drawable.trs_64, R.drawable.trs_56, R.drawable.trs_58);

                m_shadowImages[2][3] = addQuestion(R.drawable.trs_55, R.drawable.trs_55,
                        R.drawable.trs_56, R.drawable.trs_54, R.drawable.trs_60, R.drawable.trs_72);

                m_shadowImages[2][4] = addQuestion(R.drawable.trs_57, R.drawable.trs_57,
                        R.drawable.trs_58, R.drawable.trs_64, R.drawable.trs_60, R.drawable.trs_62);

                m_shadowImages[2][5] = addQuestion(R.drawable.trs_59, R.drawable.trs_59,
                        R.drawable.trs_60, R.drawable.trs_62, R.drawable.trs_66, R.drawable.trs_68);

                m_shadowImages[2][6] = addQuestion(R.drawable.trs_61, R.drawable.trs_61,
                        R.drawable.trs_62, R.drawable.trs_64, R.drawable.trs_60, R.drawable.trs_70);

                m_shadowImages[2][7] = addQuestion(R.drawable.trs_63, R.drawable.trs_63,
                        R.drawable.trs_64, R.drawable.trs_62, R.drawable.trs_70, R.drawable.trs_68);

                m_shadowImages[2][8] = addQuestion(R.drawable.trs_65, R.drawable.trs_65,
                        R.drawable.trs_66, R.drawable.trs_64, R.drawable.trs_62, R.drawable.trs_72);

                m_shadowImages[2][9] = addQuestion(R.drawable.trs_19, R.drawable.trs_19,
                        R.drawable.trs_20, R.drawable.trs_22, R.drawable.trs_26, R.drawable.trs_24);

                m_shadowImages[2][10] = addQuestion(R.drawable.trs_69, R.drawable.trs_69,
                        R.drawable.trs_70, R.drawable.trs_64, R.drawable.trs_66, R.drawable.trs_62);

                m_shadowImages[2][11] = addQuestion(R.drawable.trs_71, R.drawable.trs_71,
                        R.drawable.trs_72, R.drawable.trs_64, R.drawable.trs_70, R.drawable.trs_68);
            }
            // @formatter:on
        }
        // Fills levels 0 to 2 only.
        if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.ANIMALS_WORLD) {
            // @formatter:off
            {
                m_shadowImages[0][0] = addQuestion(R.drawable.anml_1, R.drawable.anml_1, R.drawable.anml_2,
                        R.drawable.anml_4, R.drawable.anml_6, R.drawable.anml_8);

                // The conditional operator binds more loosely than ||, so this reads (isArabic()
                // || isTurkish()) ? … : …. Only the chosen addQuestion call is evaluated, so the
                // other question's side effects never happen.
                m_shadowImages[0][1] = isArabic() || isTurkish()? addQuestion(R.drawable.anml_75, R.drawable.anml_75, R.drawable.anml_76, R.drawable.anml_18, R.drawable.anml_20, R.drawable.anml_22)
                                                        : addQuestion(R.drawable.anml_33, R.drawable.anml_33, R.drawable.anml_34, R.drawable.anml_44, R.drawable.anml_36, R.drawable.anml_28);

                m_shadowImages[0][2] = addQuestion(R.drawable.anml_5, R.drawable.anml_5, R.drawable.anml_6, R.drawable.anml_4, R.drawable.anml_8, R.drawable.anml_22);

                m_shadowImages[0][3] = addQuestion(R.drawable.anml_37, R.drawable.anml_37, R.drawable.anml_38, R.drawable.anml_50, R.drawable.anml_26, R.drawable.anml_16);

                m_shadowImages[0][4] = addQuestion(R.drawable.anml_49, R.drawable.anml_49, R.drawable.anml_50, R.drawable.anml_52, R.drawable.anml_26, R.drawable.anml_14);

                m_shadowImages[0][5] = addQuestion(R.drawable.anml_35, R.drawable.anml_35, R.drawable.anml_36, R.drawable.anml_24, R.drawable.anml_40, R.drawable.anml_50);

                m_shadowImages[0][6] = addQuestion(R.drawable.anml_13, R.drawable.anml_13, R.drawable.anml_14, R.drawable.anml_16, R.drawable.anml_18, R.drawable.anml_20);

                m_shadowImages[0][7] = addQuestion(R.drawable.anml_81, R.drawable.anml_81, R.drawable.anml_82, R.drawable.anml_64, R.drawable.anml_62, R.drawable.anml_72);

                m_shadowImages[0][8] = addQuestion(R.drawable.anml_77, R.drawable.anml_77, R.drawable.anml_78, R.drawable.anml_62, R.drawable.anml_66, R.drawable.anml_68);

                m_shadowImages[0][9] = addQuestion(R.drawable.anml_43, R.drawable.anml_43, R.drawable.anml_44, R.drawable.anml_46, R.drawable.anml_32, R.drawable.anml_52);

                m_shadowImages[0][10] = addQuestion(R.drawable.anml_63, R.drawable.anml_63, R.drawable.anml_64, R.drawable.anml_62, R.drawable.anml_70, R.drawable.anml_68);

                m_shadowImages[0][11] = addQuestion(R.drawable.anml_23, R.drawable.anml_23, R.drawable.anml_24, R.drawable.anml_26, R.drawable.anml_30, R.drawable.anml_28);

                m_shadowImages[1][0] = addQuestion(R.drawable.anml_25, R.drawable.anml_25, R.drawable.anml_26, R.drawable.anml_32, R.drawable.anml_6, R.drawable.anml_34);

                m_shadowImages[1][1] = addQuestion(R.drawable.anml_39, R.drawable.anml_39, R.drawable.anml_40, R.drawable.anml_24, R.drawable.anml_42, R.drawable.anml_48);

                m_shadowImages[1][2] = addQuestion(R.drawable.anml_29, R.drawable.anml_29, R.drawable.anml_30, R.drawable.anml_46, R.drawable.anml_36, R.drawable.anml_18);

                m_shadowImages[1][3] = addQuestion(R.drawable.anml_57, R.drawable.anml_57, R.drawable.anml_58, R.drawable.anml_64, R.drawable.anml_60, R.drawable.anml_62);

                m_shadowImages[1][4] = addQuestion(R.drawable.anml_15, R.drawable.anml_15, R.drawable.anml_16, R.drawable.anml_18, R.drawable.anml_20, R.drawable.anml_22);

                m_shadowImages[1][5] = addQuestion(R.drawable.anml_71, R.drawable.anml_71, R.drawable.anml_72, R.drawable.anml_64, R.drawable.anml_70, R.drawable.anml_68);

                m_shadowImages[1][6] = addQuestion(R.drawable.anml_9, R.drawable.anml_9, R.drawable.anml_10, R.drawable.anml_54, R.drawable.anml_46, R.drawable.anml_48);

                m_shadowImages[1][7] = addQuestion(R.drawable.anml_21, R.drawable.anml_21, R.drawable.anml_22, R.drawable.anml_24, R.drawable.anml_26, R.drawable.anml_28);

                m_shadowImages[1][8] = addQuestion(R.drawable.anml_41, R.drawable.anml_41, R.drawable.anml_42, R.drawable.anml_46, R.drawable.anml_44, R.drawable.anml_48);

                m_shadowImages[1][9] = addQuestion(R.drawable.anml_19, R.drawable.anml_19, R.drawable.anml_20, R.drawable.anml_22, R.drawable.anml_26, R.drawable.anml_24);

                m_shadowImages[1][10] = addQuestion(R.drawable.anml_45, R.drawable.anml_45, R.drawable.anml_46, R.drawable.anml_48, R.drawable.anml_30, R.drawable.anml_38);

                m_shadowImages[1][11] = addQuestion(R.drawable.anml_47, R.drawable.anml_47, R.drawable.anml_48, R.drawable.anml_50, R.drawable.anml_52, R.drawable.anml_28);

                m_shadowImages[2][0] = addQuestion(R.drawable.anml_31, R.drawable.anml_31, R.drawable.anml_32, R.drawable.anml_44, R.drawable.anml_36, R.drawable.anml_28);

                m_shadowImages[2][1] = addQuestion(R.drawable.anml_51, R.drawable.anml_51, R.drawable.anml_52, R.drawable.anml_34, R.drawable.anml_42, R.drawable.anml_8);

                m_shadowImages[2][2] = addQuestion(R.drawable.anml_7, R.drawable.anml_7, R.drawable.anml_8, R.drawable.anml_34, R.drawable.anml_36, R.drawable.anml_18);

                m_shadowImages[2][3] = addQuestion(R.drawable.anml_55, R.drawable.anml_55, R.drawable.anml_56, R.drawable.anml_54, R.drawable.anml_60, R.drawable.anml_72);

                m_shadowImages[2][4] = addQuestion(R.drawable.anml_3, R.drawable.anml_3, R.drawable.anml_4, R.drawable.anml_10, R.drawable.anml_12, R.drawable.anml_16);

                m_shadowImages[2][5] = addQuestion(R.drawable.anml_17, R.drawable.anml_17, R.drawable.anml_18, R.drawable.anml_20, R.drawable.anml_24, R.drawable.anml_22);

                m_shadowImages[2][6] = addQuestion(R.drawable.anml_27, R.drawable.anml_27, R.drawable.anml_28, R.drawable.anml_36, R.drawable.anml_30, R.drawable.anml_38);

                m_shadowImages[2][7] = addQuestion(R.drawable.anml_79, R.drawable.anml_79, R.drawable.anml_80, R.drawable.anml_64, R.drawable.anml_60, R.drawable.anml_70);

                m_shadowImages[2][8] = addQuestion(R.drawable.anml_53, R.drawable.anml_53, R.drawable.anml_54, R.drawable.anml_64, R.drawable.anml_56, R.drawable.anml_58);

                m_shadowImages[2][9] = addQuestion(R.drawable.anml_83, R.drawable.anml_83, R.drawable.anml_84, R.drawable.anml_64, R.drawable.anml_70, R.drawable.anml_72);

                m_shadowImages[2][10] = addQuestion(R.drawable.anml_69, R.drawable.anml_69, R.drawable.anml_70, R.drawable.anml_64, R.drawable.anml_66, R.drawable.anml_62);

                m_shadowImages[2][11] = addQuestion(R.drawable.anml_11, R.drawable.anml_11, R.drawable.anml_12, R.drawable.anml_14, R.drawable.anml_16, R.drawable.anml_38);
            }
            // @formatter:on
        }
        // Written out of slot order, but each of the 36 slots in levels 0 to 2 is assigned exactly
        // once. addQuestion runs in source order, so anything it builds up follows this order, not
        // the level and question order.
        if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.FRUITS_VEG) {
            // @formatter:off
            {
				m_shadowImages[0][0] = addQuestion(R.drawable.frg_1, R.drawable.frg_1, R.drawable.frg_2,
						R.drawable.frg_4, R.drawable.frg_6, R.drawable.frg_8);

				// [1][4] sits among the level 0 entries. Moving lines changes the call order, not
				// the table.
				m_shadowImages[1][4] = addQuestion(R.drawable.frg_3, R.drawable.frg_3, R.drawable.frg_4,
						R.drawable.frg_10, R.drawable.frg_12, R.drawable.frg_16);

				m_shadowImages[0][7] = addQuestion(R.drawable.frg_43, R.drawable.frg_43, R.drawable.frg_44,
						R.drawable.frg_46, R.drawable.frg_32, R.drawable.frg_52);

				m_shadowImages[0][3] = addQuestion(R.drawable.frg_7, R.drawable.frg_7, R.drawable.frg_8,
						R.drawable.frg_34, R.drawable.frg_36, R.drawable.frg_18);

				m_shadowImages[0][4] = addQuestion(R.drawable.frg_21, R.drawable.frg_21,
						R.drawable.frg_22, R.drawable.frg_24, R.drawable.frg_26, R.drawable.frg_28);

				m_shadowImages[2][8] = addQuestion(R.drawable.frg_11, R.drawable.frg_11,
						R.drawable.frg_12, R.drawable.frg_14, R.drawable.frg_16, R.drawable.frg_38);

				m_shadowImages[2][11] = addQuestion(R.drawable.frg_13, R.drawable.frg_13,
						R.drawable.frg_14, R.drawable.frg_16, R.drawable.frg_18, R.drawable.frg_20);

				m_shadowImages[1][2] = addQuestion(R.drawable.frg_15, R.drawable.frg_15, R.drawable.frg_16,
						R.drawable.frg_18, R.drawable.frg_20, R.drawable.frg_22);

				m_shadowImages[0][8] = addQuestion(R.drawable.frg_41, R.drawable.frg_41, R.drawable.frg_42,
						R.drawable.frg_46, R.drawable.frg_44, R.drawable.frg_48);

				m_shadowImages[0][9] = addQuestion(R.drawable.frg_19, R.drawable.frg_19, R.drawable.frg_20,
						R.drawable.frg_22, R.drawable.frg_26, R.drawable.frg_24);

				m_shadowImages[0][10] = addQuestion(R.drawable.frg_9, R.drawable.frg_9, R.drawable.frg_10,
						R.drawable.frg_54, R.drawable.frg_46, R.drawable.frg_48);

				m_shadowImages[0][11] = addQuestion(R.drawable.frg_23, R.drawable.frg_23, R.drawable.frg_24,
						R.drawable.frg_26, R.drawable.frg_30, R.drawable.frg_28);

				m_shadowImages[1][0] = addQuestion(R.drawable.frg_25, R.drawable.frg_25, R.drawable.frg_26,
						R.drawable.frg_32, R.drawable.frg_6, R.drawable.frg_34);

				m_shadowImages[1][1] = addQuestion(R.drawable.frg_27, R.drawable.frg_27, R.drawable.frg_28,
						R.drawable.frg_36, R.drawable.frg_30, R.drawable.frg_38);

				m_shadowImages[2][9] = addQuestion(R.drawable.frg_29, R.drawable.frg_29, R.drawable.frg_30,
						R.drawable.frg_46, R.drawable.frg_36, R.drawable.frg_18);

				m_shadowImages[1][3] = addQuestion(R.drawable.frg_31, R.drawable.frg_31, R.drawable.frg_32,
						R.drawable.frg_44, R.drawable.frg_36, R.drawable.frg_28);

				m_shadowImages[2][1] = addQuestion(R.drawable.frg_33, R.drawable.frg_33, R.drawable.frg_34,
						R.drawable.frg_44, R.drawable.frg_36, R.drawable.frg_28);

				m_shadowImages[1][5] = addQuestion(R.drawable.frg_35, R.drawable.frg_35, R.drawable.frg_36,
						R.drawable.frg_24, R.drawable.frg_40, R.drawable.frg_50);

				m_shadowImages[1][6] = addQuestion(R.drawable.frg_37, R.drawable.frg_37, R.drawable.frg_38,
						R.drawable.frg_50, R.drawable.frg_26, R.drawable.frg_16);

				m_shadowImages[1][7] = addQuestion(R.drawable.frg_39, R.drawable.frg_39, R.drawable.frg_40,
						R.drawable.frg_24, R.drawable.frg_42, R.drawable.frg_48);

				m_shadowImages[1][8] = addQuestion(R.drawable.frg_17, R.drawable.frg_17, R.drawable.frg_18,
						R.drawable.frg_20, R.drawable.frg_24, R.drawable.frg_22);

				m_shadowImages[1][9] = addQuestion(R.drawable.frg_5, R.drawable.frg_5, R.drawable.frg_6,
						R.drawable.frg_4, R.drawable.frg_8, R.drawable.frg_22);

				m_shadowImages[1][10] = addQuestion(R.drawable.frg_45, R.drawable.frg_45, R.drawable.frg_46,
						R.drawable.frg_48, R.drawable.frg_30, R.drawable.frg_38);

				m_shadowImages[1][11] = addQuestion(R.drawable.frg_47, R.drawable.frg_47, R.drawable.frg_48,
						R.drawable.frg_50, R.drawable.frg_52, R.drawable.frg_28);

				m_shadowImages[2][0] = addQuestion(R.drawable.frg_49, R.drawable.frg_49, R.drawable.frg_50,
						R.drawable.frg_52, R.drawable.frg_26, R.drawable.frg_14);

				m_shadowImages[0][1] = addQuestion(R.drawable.frg_51, R.drawable.frg_51, R.drawable.frg_52,
						R.drawable.frg_34, R.drawable.frg_42, R.drawable.frg_8);

				m_shadowImages[2][2] = addQuestion(R.drawable.frg_53, R.drawable.frg_53, R.drawable.frg_54,
						R.drawable.frg_64, R.drawable.frg_56, R.drawable.frg_58);

				m_shadowImages[2][3] = addQuestion(R.drawable.frg_55, R.drawable.frg_55, R.drawable.frg_56,
						R.drawable.frg_54, R.drawable.frg_60, R.drawable.frg_72);

				m_shadowImages[2][4] = addQuestion(R.drawable.frg_57, R.drawable.frg_57, R.drawable.frg_58,
						R.drawable.frg_64, R.drawable.frg_60, R.drawable.frg_62);

				m_shadowImages[2][5] = addQuestion(R.drawable.frg_59, R.drawable.frg_59, R.drawable.frg_60,
						R.drawable.frg_62, R.drawable.frg_66, R.drawable.frg_68);

				m_shadowImages[2][6] = addQuestion(R.drawable.frg_61, R.drawable.frg_61, R.drawable.frg_62,
						R.drawable.frg_64, R.drawable.frg_60, R.drawable.frg_70);

				m_shadowImages[2][7] = addQuestion(R.drawable.frg_63, R.drawable.frg_63, R.drawable.frg_64,
						R.drawable.frg_62, R.drawable.frg_70, R.drawable.frg_68);

				m_shadowImages[2][10] = addQuestion(R.drawable.frg_65, R.drawable.frg_65, R.drawable.frg_66,
						R.drawable.frg_64, R.drawable.frg_62, R.drawable.frg_72);

				m_shadowImages[0][2] = addQuestion(R.drawable.frg_67, R.drawable.frg_67, R.drawable.frg_68,
						R.drawable.frg_64, R.drawable.frg_70, R.drawable.frg_72);

				m_shadowImages[0][5] = addQuestion(R.drawable.frg_69, R.drawable.frg_69, R.drawable.frg_70,
						R.drawable.frg_64, R.drawable.frg_66, R.drawable.frg_62);

				m_shadowImages[0][6] = addQuestion(R.drawable.frg_71, R.drawable.frg_71, R.drawable.frg_72,
						R.drawable.frg_64, R.drawable.frg_70, R.drawable.frg_68);
			}
            // @formatter:on
        }
        // [0][11] is written first and [0][0] twelfth. All 36 slots of levels 0 to 2 are assigned
        // once each.
        if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.DINO) {
            // @formatter:off
            {
                m_shadowImages[0][11] = addQuestion(R.drawable.din_7, R.drawable.din_7, R.drawable.din_8, R.drawable.din_34, R.drawable.din_36, R.drawable.din_18);
                m_shadowImages[0][1] = addQuestion(R.drawable.din_3, R.drawable.din_3, R.drawable.din_4, R.drawable.din_10, R.drawable.din_12, R.drawable.din_16);
                m_shadowImages[0][2] = addQuestion(R.drawable.din_5, R.drawable.din_5, R.drawable.din_6, R.drawable.din_4, R.drawable.din_8, R.drawable.din_22);
                m_shadowImages[0][3] = addQuestion(R.drawable.din_27, R.drawable.din_27, R.drawable.din_28, R.drawable.din_36, R.drawable.din_30, R.drawable.din_38);
                m_shadowImages[0][4] = addQuestion(R.drawable.din_11, R.drawable.din_11, R.drawable.din_12, R.drawable.din_14, R.drawable.din_16, R.drawable.din_38);
                m_shadowImages[0][5] = addQuestion(R.drawable.din_1, R.drawable.din_1, R.drawable.din_2, R.drawable.din_4, R.drawable.din_6, R.drawable.din_8);
                m_shadowImages[0][6] = addQuestion(R.drawable.din_33, R.drawable.din_33, R.drawable.din_34, R.drawable.din_44, R.drawable.din_36, R.drawable.din_28);
                m_shadowImages[0][7] = addQuestion(R.drawable.din_31, R.drawable.din_31, R.drawable.din_32, R.drawable.din_44, R.drawable.din_36, R.drawable.din_28);
                m_shadowImages[0][8] = addQuestion(R.drawable.din_17, R.drawable.din_17, R.drawable.din_18, R.drawable.din_20, R.drawable.din_24, R.drawable.din_22);
                m_shadowImages[0][9] = addQuestion(R.drawable.din_15, R.drawable.din_15, R.drawable.din_16, R.drawable.din_18, R.drawable.din_20, R.drawable.din_22);
                m_shadowImages[0][10] = addQuestion(R.drawable.din_39, R.drawable.din_39, R.drawable.din_40, R.drawable.din_24, R.drawable.din_42, R.drawable.din_48);
                m_shadowImages[0][0] = addQuestion(R.drawable.din_23, R.drawable.din_23, R.drawable.din_24, R.drawable.din_26, R.drawable.din_30, R.drawable.din_28);
                m_shadowImages[1][0] = addQuestion(R.drawable.din_35, R.drawable.din_35, R.drawable.din_36, R.drawable.din_24, R.drawable.din_40, R.drawable.din_50);
                m_shadowImages[1][1] = addQuestion(R.drawable.din_9, R.drawable.din_9, R.drawable.din_10, R.drawable.din_54, R.drawable.din_46, R.drawable.din_48);
                m_shadowImages[1][2] = addQuestion(R.drawable.din_29, R.drawable.din_29, R.drawable.din_30, R.drawable.din_46, R.drawable.din_36, R.drawable.din_18);
                m_shadowImages[1][3] = addQuestion(R.drawable.din_67, R.drawable.din_67, R.drawable.din_68, R.drawable.din_64, R.drawable.din_70, R.drawable.din_72);
                m_shadowImages[1][4] = addQuestion(R.drawable.din_13, R.drawable.din_13, R.drawable.din_14, R.drawable.din_16, R.drawable.din_18, R.drawable.din_20);
                m_shadowImages[1][5] = addQuestion(R.drawable.din_25, R.drawable.din_25, R.drawable.din_26, R.drawable.din_32, R.drawable.din_6, R.drawable.din_34);
                m_shadowImages[1][6] = addQuestion(R.drawable.din_37, R.drawable.din_37, R.drawable.din_38, R.drawable.din_50, R.drawable.din_26, R.drawable.din_16);
                m_shadowImages[1][7] = addQuestion(R.drawable.din_21, R.drawable.din_21, R.drawable.din_22, R.drawable.din_24, R.drawable.din_26, R.drawable.din_28);
                m_shadowImages[1][8] = addQuestion(R.drawable.din_41, R.drawable.din_41, R.drawable.din_42, R.drawable.din_46, R.drawable.din_44, R.drawable.din_48);
                m_shadowImages[1][9] = addQuestion(R.drawable.din_43, R.drawable.din_43, R.drawable.din_44, R.drawable.din_46, R.drawable.din_32, R.drawable.din_52);
                m_shadowImages[1][10] = addQuestion(R.drawable.din_45, R.drawable.din_45, R.drawable.din_46, R.drawable.din_48, R.drawable.din_30, R.drawable.din_38);
                m_shadowImages[1][11] = addQuestion(R.drawable.din_47, R.drawable.din_47, R.drawable.din_48, R.drawable.din_50, R.drawable.din_52, R.drawable.din_28);
                m_shadowImages[2][0] = addQuestion(R.drawable.din_49, R.drawable.din_49, R.drawable.din_50, R.drawable.din_52, R.drawable.din_26, R.drawable.din_14);
                m_shadowImages[2][1] = addQuestion(R.drawable.din_51, R.drawable.din_51, R.drawable.din_52, R.drawable.din_34, R.drawable.din_42, R.drawable.din_8);
                m_shadowImages[2][2] = addQuestion(R.drawable.din_53, R.drawable.din_53, R.drawable.din_54, R.drawable.din_64, R.drawable.din_56, R.drawable.din_58);
                m_shadowImages[2][3] = addQuestion(R.drawable.din_55, R.drawable.din_55, R.drawable.din_56, R.drawable.din_54, R.drawable.din_60, R.drawable.din_72);
                m_shadowImages[2][4] = addQuestion(R.drawable.din_57, R.drawable.din_57, R.drawable.din_58, R.drawable.din_64, R.drawable.din_60, R.drawable.din_62);
                m_shadowImages[2][5] = addQuestion(R.drawable.din_59, R.drawable.din_59, R.drawable.din_60, R.drawable.din_62, R.drawable.din_66, R.drawable.din_68);
                m_shadowImages[2][6] = addQuestion(R.drawable.din_61, R.drawable.din_61, R.drawable.din_62, R.drawable.din_64, R.drawable.din_60, R.drawable.din_70);
                m_shadowImages[2][7] = addQuestion(R.drawable.din_63, R.drawable.din_63, R.drawable.din_64, R.drawable.din_62, R.drawable.din_70, R.drawable.din_68);
                m_shadowImages[2][8] = addQuestion(R.drawable.din_65, R.drawable.din_65, R.drawable.din_66, R.drawable.din_64, R.drawable.din_62, R.drawable.din_72);
                m_shadowImages[2][9] = addQuestion(R.drawable.din_19, R.drawable.din_19, R.drawable.din_20, R.drawable.din_22, R.drawable.din_26, R.drawable.din_24);
                m_shadowImages[2][10] = addQuestion(R.drawable.din_69, R.drawable.din_69, R.drawable.din_70, R.drawable.din_64, R.drawable.din_66, R.drawable.din_62);
                m_shadowImages[2][11] = addQuestion(R.drawable.din_71, R.drawable.din_71, R.drawable.din_72, R.drawable.din_64, R.drawable.din_70, R.drawable.din_68);
            }
            // @formatter:on
        }
        // The only non-math section written in picture order. Slot [l][q] holds kdm_(2 × (12l + q)
        // + 1) with the next number as its second id; for example [1][5] gives 2 × 17 + 1 = 35, so
        // kdm_35 and kdm_36. Levels 0 to 2 only.
        if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.KIDS_IN_MOTION) {
            // @formatter:off
            {
                m_shadowImages[0][0] = addQuestion(R.drawable.kdm_1, R.drawable.kdm_1, R.drawable.kdm_2, R.drawable.kdm_4, R.drawable.kdm_6, R.drawable.kdm_8);
                m_shadowImages[0][1] = addQuestion(R.drawable.kdm_3, R.drawable.kdm_3, R.drawable.kdm_4, R.drawable.kdm_10, R.drawable.kdm_12, R.drawable.kdm_16);
                m_shadowImages[0][2] = addQuestion(R.drawable.kdm_5, R.drawable.kdm_5, R.drawable.kdm_6, R.drawable.kdm_4, R.drawable.kdm_8, R.drawable.kdm_22);
                m_shadowImages[0][3] = addQuestion(R.drawable.kdm_7, R.drawable.kdm_7, R.drawable.kdm_8, R.drawable.kdm_34, R.drawable.kdm_36, R.drawable.kdm_18);
                m_shadowImages[0][4] = addQuestion(R.drawable.kdm_9, R.drawable.kdm_9, R.drawable.kdm_10, R.drawable.kdm_54, R.drawable.kdm_46, R.drawable.kdm_48);
                m_shadowImages[0][5] = addQuestion(R.drawable.kdm_11, R.drawable.kdm_11, R.drawable.kdm_12, R.drawable.kdm_14, R.drawable.kdm_16, R.drawable.kdm_38);
                m_shadowImages[0][6] = addQuestion(R.drawable.kdm_13, R.drawable.kdm_13, R.drawable.kdm_14, R.drawable.kdm_16, R.drawable.kdm_18, R.drawable.kdm_20);
                m_shadowImages[0][7] = addQuestion(R.drawable.kdm_15, R.drawable.kdm_15, R.drawable.kdm_16, R.drawable.kdm_18, R.drawable.kdm_20, R.drawable.kdm_22);
                m_shadowImages[0][8] = addQuestion(R.drawable.kdm_17, R.drawable.kdm_17, R.drawable.kdm_18, R.drawable.kdm_20, R.drawable.kdm_24, R.drawable.kdm_22);
                m_shadowImages[0][9] = addQuestion(R.drawable.kdm_19, R.drawable.kdm_19, R.drawable.kdm_20, R.drawable.kdm_22, R.drawable.kdm_26, R.drawable.kdm_24);
                m_shadowImages[0][10] = addQuestion(R.drawable.kdm_21, R.drawable.kdm_21, R.drawable.kdm_22, R.drawable.kdm_24, R.drawable.kdm_26, R.drawable.kdm_28);
                m_shadowImages[0][11] = addQuestion(R.drawable.kdm_23, R.drawable.kdm_23, R.drawable.kdm_24, R.drawable.kdm_26, R.drawable.kdm_30, R.drawable.kdm_28);
                m_shadowImages[1][0] = addQuestion(R.drawable.kdm_25, R.drawable.kdm_25, R.drawable.kdm_26, R.drawable.kdm_32, R.drawable.kdm_6, R.drawable.kdm_34);
                m_shadowImages[1][1] = addQuestion(R.drawable.kdm_27, R.drawable.kdm_27, R.drawable.kdm_28, R.drawable.kdm_36, R.drawable.kdm_30, R.drawable.kdm_38);
                m_shadowImages[1][2] = addQuestion(R.drawable.kdm_29, R.drawable.kdm_29, R.drawable.kdm_30, R.drawable.kdm_46, R.drawable.kdm_36, R.drawable.kdm_18);
                m_shadowImages[1][3] = addQuestion(R.drawable.kdm_31, R.drawable.kdm_31, R.drawable.kdm_32, R.drawable.kdm_44, R.drawable.kdm_36, R.drawable.kdm_28);
                m_shadowImages[1][4] = addQuestion(R.drawable.kdm_33, R.drawable.kdm_33, R.drawable.kdm_34, R.drawable.kdm_44, R.drawable.kdm_36, R.drawable.kdm_28);
                m_shadowImages[1][5] = addQuestion(R.drawable.kdm_35, R.drawable.kdm_35, R.drawable.kdm_36, R.drawable.kdm_24, R.drawable.kdm_40, R.drawable.kdm_50);
                m_shadowImages[1][6] = addQuestion(R.drawable.kdm_37, R.drawable.kdm_37, R.drawable.kdm_38, R.drawable.kdm_50, R.drawable.kdm_26, R.drawable.kdm_16);
                m_shadowImages[1][7] = addQuestion(R.drawable.kdm_39, R.drawable.kdm_39, R.drawable.kdm_40, R.drawable.kdm_24, R.drawable.kdm_42, R.drawable.kdm_48);
                m_shadowImages[1][8] = addQuestion(R.drawable.kdm_41, R.drawable.kdm_41, R.drawable.kdm_42, R.drawable.kdm_46, R.drawable.kdm_44, R.drawable.kdm_48);
                m_shadowImages[1][9] = addQuestion(R.drawable.kdm_43, R.drawable.kdm_43, R.drawable.kdm_44, R.drawable.kdm_46, R.drawable.kdm_32, R.drawable.kdm_52);
                m_shadowImages[1][10] = addQuestion(R.drawable.kdm_45, R.drawable.kdm_45, R.drawable.kdm_46, R.drawable.kdm_48, R.drawable.kdm_30, R.drawable.kdm_38);
                m_shadowImages[1][11] = addQuestion(R.drawable.kdm_47, R.drawable.kdm_47, R.drawable.kdm_48, R.drawable.kdm_50, R.drawable.kdm_52, R.drawable.kdm_28);
                m_shadowImages[2][0] = addQuestion(R.drawable.kdm_49, R.drawable.kdm_49, R.drawable.kdm_50, R.drawable.kdm_52, R.drawable.kdm_26, R.drawable.kdm_14);
                m_shadowImages[2][1] = addQuestion(R.drawable.kdm_51, R.drawable.kdm_51, R.drawable.kdm_52, R.drawable.kdm_34, R.drawable.kdm_42, R.drawable.kdm_8);
                m_shadowImages[2][2] = addQuestion(R.drawable.kdm_53, R.drawable.kdm_53, R.drawable.kdm_54, R.drawable.kdm_64, R.drawable.kdm_56, R.drawable.kdm_58);
                m_shadowImages[2][3] = addQuestion(R.drawable.kdm_55, R.drawable.kdm_55, R.drawable.kdm_56, R.drawable.kdm_54, R.drawable.kdm_60, R.drawable.kdm_72);
                m_shadowImages[2][4] = addQuestion(R.drawable.kdm_57, R.drawable.kdm_57, R.drawable.kdm_58, R.drawable.kdm_64, R.drawable.kdm_60, R.drawable.kdm_62);
                m_shadowImages[2][5] = addQuestion(R.drawable.kdm_59, R.drawable.kdm_59, R.drawable.kdm_60, R.drawable.kdm_62, R.drawable.kdm_66, R.drawable.kdm_68);
                m_shadowImages[2][6] = addQuestion(R.drawable.kdm_61, R.drawable.kdm_61, R.drawable.kdm_62, R.drawable.kdm_64, R.drawable.kdm_60, R.drawable.kdm_70);
                m_shadowImages[2][7] = addQuestion(R.drawable.kdm_63, R.drawable.kdm_63, R.drawable.kdm_64, R.drawable.kdm_62, R.drawable.kdm_70, R.drawable.kdm_68);
                m_shadowImages[2][8] = addQuestion(R.drawable.kdm_65, R.drawable.kdm_65, R.drawable.kdm_66, R.drawable.kdm_64, R.drawable.kdm_62, R.drawable.kdm_72);
                m_shadowImages[2][9] = addQuestion(R.drawable.kdm_67, R.drawable.kdm_67, R.drawable.kdm_68, R.drawable.kdm_64, R.drawable.kdm_70, R.drawable.kdm_72);
                m_shadowImages[2][10] = addQuestion(R.drawable.kdm_69, R.drawable.kdm_69, R.drawable.kdm_70, R.drawable.kdm_64, R.drawable.kdm_66, R.drawable.kdm_62);
                m_shadowImages[2][11] = addQuestion(R.drawable.kdm_71, R.drawable.kdm_71, R.drawable.kdm_72, R.drawable.kdm_64, R.drawable.kdm_70, R.drawable.kdm_68);
            }
            // @formatter:on
        }
    }

}
