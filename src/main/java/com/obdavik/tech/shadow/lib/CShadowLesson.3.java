package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.utils.CApplicationController;

/**
 * Lesson screen that also handles its own touch, long-click, list-item and activity-finish
 * callbacks. Every language query goes through m_data, so m_data must be set before any helper
 * here runs.
 */
public class CShadowLesson
  extends Activity
  implements ILesson, View.OnTouchListener, View.OnLongClickListener, AdapterView.OnItemClickListener, OnActivityFinishListener
{
  private CMultiLevelsLessonData m_data;
  
  // Registers the letter and number sounds of the ABC/math section for the current language.
  private void fillABCNumberSounds()
  {
    // Sounds are registered only for the ABC/math section. Any other section returns with nothing
    // added.
    if (CMultiLevelsLessonData.s_currentSectionType != CApplicationController.SectionType.ABC_MATH) {
      return;
    }
    // Exactly one of these four branches runs, and each keys its sounds by the odd thumbs abnm_1
    // to abnm_51. Japanese maps them to syllables. Turkish adds "_1" variants and skips abnm_33,
    // 45 and 47. Polish skips abnm_33, 43 and 47. Every other language gets the full a–z set.
    if (isJapanese())
    {
      addSound(getLanguageThumbId("abnm_1"), getAudio("a"));
      addSound(getLanguageThumbId("abnm_3"), getAudio("i"));
      addSound(getLanguageThumbId("abnm_5"), getAudio("u"));
      addSound(getLanguageThumbId("abnm_7"), getAudio("e"));
      addSound(getLanguageThumbId("abnm_9"), getAudio("o"));
      addSound(getLanguageThumbId("abnm_11"), getAudio("ka"));
      addSound(getLanguageThumbId("abnm_13"), getAudio("ki"));
      addSound(getLanguageThumbId("abnm_15"), getAudio("ku"));
      addSound(getLanguageThumbId("abnm_17"), getAudio("ke"));
      addSound(getLanguageThumbId("abnm_19"), getAudio("ko"));
      addSound(getLanguageThumbId("abnm_21"), getAudio("sa"));
      addSound(getLanguageThumbId("abnm_23"), getAudio("shi"));
      addSound(getLanguageThumbId("abnm_25"), getAudio("su"));
      addSound(getLanguageThumbId("abnm_27"), getAudio("se"));
      addSound(getLanguageThumbId("abnm_29"), getAudio("so"));
      addSound(getLanguageThumbId("abnm_31"), getAudio("ta"));
      addSound(getLanguageThumbId("abnm_33"), getAudio("chi"));
      addSound(getLanguageThumbId("abnm_35"), getAudio("tsu"));
      addSound(getLanguageThumbId("abnm_37"), getAudio("te"));
      addSound(getLanguageThumbId("abnm_39"), getAudio("to"));
      addSound(getLanguageThumbId("abnm_41"), getAudio("na"));
      addSound(getLanguageThumbId("abnm_43"), getAudio("ni"));
      addSound(getLanguageThumbId("abnm_45"), getAudio("nu"));
      addSound(getLanguageThumbId("abnm_47"), getAudio("ne"));
      addSound(getLanguageThumbId("abnm_49"), getAudio("no"));
      addSound(getLanguageThumbId("abnm_51"), getAudio("ha"));
    }
    else if (isTurkish())
    {
      addSound(getLanguageThumbId("abnm_1"), getAudio("a"));
      addSound(getLanguageThumbId("abnm_3"), getAudio("b"));
      addSound(getLanguageThumbId("abnm_5"), getAudio("c"));
      addSound(getLanguageThumbId("abnm_5_1"), getAudio("c1"));
      addSound(getLanguageThumbId("abnm_7"), getAudio("d"));
      addSound(getLanguageThumbId("abnm_9"), getAudio("e"));
      addSound(getLanguageThumbId("abnm_11"), getAudio("f"));
      addSound(getLanguageThumbId("abnm_13"), getAudio("g"));
      addSound(getLanguageThumbId("abnm_13_1"), getAudio("g1"));
      addSound(getLanguageThumbId("abnm_15"), getAudio("h"));
      addSound(getLanguageThumbId("abnm_17"), getAudio("i"));
      addSound(getLanguageThumbId("abnm_17_1"), getAudio("i1"));
      addSound(getLanguageThumbId("abnm_19"), getAudio("j"));
      addSound(getLanguageThumbId("abnm_21"), getAudio("k"));
      addSound(getLanguageThumbId("abnm_23"), getAudio("l"));
      addSound(getLanguageThumbId("abnm_25"), getAudio("m"));
      addSound(getLanguageThumbId("abnm_27"), getAudio("n"));
      addSound(getLanguageThumbId("abnm_29"), getAudio("o"));
      addSound(getLanguageThumbId("abnm_29_1"), getAudio("o1"));
      addSound(getLanguageThumbId("abnm_31"), getAudio("p"));
      addSound(getLanguageThumbId("abnm_35"), getAudio("r"));
      addSound(getLanguageThumbId("abnm_37"), getAudio("s"));
      addSound(getLanguageThumbId("abnm_37_1"), getAudio("s1"));
      addSound(getLanguageThumbId("abnm_39"), getAudio("t"));
      addSound(getLanguageThumbId("abnm_41"), getAudio("u"));
      addSound(getLanguageThumbId("abnm_41_1"), getAudio("u1"));
      addSound(getLanguageThumbId("abnm_43"), getAudio("v"));
      addSound(getLanguageThumbId("abnm_49"), getAudio("y"));
      addSound(getLanguageThumbId("abnm_51"), getAudio("z"));
    }
    else if (isPolish())
    {
      addSound(getLanguageThumbId("abnm_1"), getAudio("a"));
      addSound(getLanguageThumbId("abnm_3"), getAudio("b"));
      addSound(getLanguageThumbId("abnm_5"), getAudio("c"));
      addSound(getLanguageThumbId("abnm_7"), getAudio("d"));
      addSound(getLanguageThumbId("abnm_9"), getAudio("e"));
      addSound(getLanguageThumbId("abnm_11"), getAudio("f"));
      addSound(getLanguageThumbId("abnm_13"), getAudio("g"));
      addSound(getLanguageThumbId("abnm_15"), getAudio("h"));
      addSound(getLanguageThumbId("abnm_17"), getAudio("i"));
      addSound(getLanguageThumbId("abnm_19"), getAudio("j"));
      addSound(getLanguageThumbId("abnm_21"), getAudio("k"));
      addSound(getLanguageThumbId("abnm_23"), getAudio("l"));
      addSound(getLanguageThumbId("abnm_25"), getAudio("m"));
      addSound(getLanguageThumbId("abnm_27"), getAudio("n"));
      addSound(getLanguageThumbId("abnm_29"), getAudio("o"));
      addSound(getLanguageThumbId("abnm_31"), getAudio("p"));
      addSound(getLanguageThumbId("abnm_35"), getAudio("r"));
      addSound(getLanguageThumbId("abnm_37"), getAudio("s"));
      addSound(getLanguageThumbId("abnm_39"), getAudio("t"));
      addSound(getLanguageThumbId("abnm_41"), getAudio("u"));
      addSound(getLanguageThumbId("abnm_45"), getAudio("w"));
      addSound(getLanguageThumbId("abnm_49"), getAudio("y"));
      addSound(getLanguageThumbId("abnm_51"), getAudio("z"));
    }
    else
    {
      addSound(getLanguageThumbId("abnm_1"), getAudio("a"));
      addSound(getLanguageThumbId("abnm_3"), getAudio("b"));
      addSound(getLanguageThumbId("abnm_5"), getAudio("c"));
      addSound(getLanguageThumbId("abnm_7"), getAudio("d"));
      addSound(getLanguageThumbId("abnm_9"), getAudio("e"));
      addSound(getLanguageThumbId("abnm_11"), getAudio("f"));
      addSound(getLanguageThumbId("abnm_13"), getAudio("g"));
      addSound(getLanguageThumbId("abnm_15"), getAudio("h"));
      addSound(getLanguageThumbId("abnm_17"), getAudio("i"));
      addSound(getLanguageThumbId("abnm_19"), getAudio("j"));
      addSound(getLanguageThumbId("abnm_21"), getAudio("k"));
      addSound(getLanguageThumbId("abnm_23"), getAudio("l"));
      addSound(getLanguageThumbId("abnm_25"), getAudio("m"));
      addSound(getLanguageThumbId("abnm_27"), getAudio("n"));
      addSound(getLanguageThumbId("abnm_29"), getAudio("o"));
      addSound(getLanguageThumbId("abnm_31"), getAudio("p"));
      addSound(getLanguageThumbId("abnm_33"), getAudio("q"));
      addSound(getLanguageThumbId("abnm_35"), getAudio("r"));
      addSound(getLanguageThumbId("abnm_37"), getAudio("s"));
      addSound(getLanguageThumbId("abnm_39"), getAudio("t"));
      addSound(getLanguageThumbId("abnm_41"), getAudio("u"));
      addSound(getLanguageThumbId("abnm_43"), getAudio("v"));
      addSound(getLanguageThumbId("abnm_45"), getAudio("w"));
      addSound(getLanguageThumbId("abnm_47"), getAudio("x"));
      addSound(getLanguageThumbId("abnm_49"), getAudio("y"));
      addSound(getLanguageThumbId("abnm_51"), getAudio("z"));
    }
    // The Arabic and Russian blocks come in addition to the letters of the chosen branch above;
    // they replace none of them.
    if (isArabic())
    {
      addSound(getLanguageThumbId("abnm_53"), getAudio("z_1"));
      addSound(getLanguageThumbId("abnm_55"), getAudio("z_2"));
    }
    // Russian extends the letters past z with seven more thumbs, abnm_53 to abnm_65, mapped to z1
    // to z7.
    if (isRussian())
    {
      addSound(getLanguageThumbId("abnm_53"), getAudio("z1"));
      addSound(getLanguageThumbId("abnm_55"), getAudio("z2"));
      addSound(getLanguageThumbId("abnm_57"), getAudio("z3"));
      addSound(getLanguageThumbId("abnm_59"), getAudio("z4"));
      addSound(getLanguageThumbId("abnm_61"), getAudio("z5"));
      addSound(getLanguageThumbId("abnm_63"), getAudio("z6"));
      addSound(getLanguageThumbId("abnm_65"), getAudio("z7"));
    }
    // Non-Arabic languages take the digits from shared drawables, 1–9 on abnm_53 to abnm_69 and
    // zero on abnm_71. Arabic uses language thumbs for 0–20 instead.
    if (!isArabic())
    {
      addSound(Integer.valueOf(R.drawable.abnm_53), getAudio("one"));
      addSound(Integer.valueOf(R.drawable.abnm_55), getAudio("two"));
      addSound(Integer.valueOf(R.drawable.abnm_57), getAudio("three"));
      addSound(Integer.valueOf(R.drawable.abnm_59), getAudio("four"));
      addSound(Integer.valueOf(R.drawable.abnm_61), getAudio("five"));
      addSound(Integer.valueOf(R.drawable.abnm_63), getAudio("six"));
      addSound(Integer.valueOf(R.drawable.abnm_65), getAudio("seven"));
      addSound(Integer.valueOf(R.drawable.abnm_67), getAudio("eight"));
      addSound(Integer.valueOf(R.drawable.abnm_69), getAudio("nine"));
      addSound(Integer.valueOf(R.drawable.abnm_71), getAudio("zero"));
    }
    else
    {
      // In the Arabic branch, one and two sit on abnm_95 and abnm_97, while abnm_53 and abnm_55
      // carry z_1 and z_2 from the Arabic letter block.
      addSound(getLanguageThumbId("abnm_95"), getAudio("one"));
      addSound(getLanguageThumbId("abnm_97"), getAudio("two"));
      addSound(getLanguageThumbId("abnm_57"), getAudio("three"));
      addSound(getLanguageThumbId("abnm_59"), getAudio("four"));
      addSound(getLanguageThumbId("abnm_61"), getAudio("five"));
      addSound(getLanguageThumbId("abnm_63"), getAudio("six"));
      addSound(getLanguageThumbId("abnm_65"), getAudio("seven"));
      addSound(getLanguageThumbId("abnm_67"), getAudio("eight"));
      addSound(getLanguageThumbId("abnm_69"), getAudio("nine"));
      addSound(getLanguageThumbId("abnm_71"), getAudio("zero"));
      addSound(getLanguageThumbId("abnm_73"), getAudio("ten"));
      addSound(getLanguageThumbId("abnm_75"), getAudio("eleven"));
      addSound(getLanguageThumbId("abnm_77"), getAudio("twleve"));
      addSound(getLanguageThumbId("abnm_79"), getAudio("thirteen"));
      addSound(getLanguageThumbId("abnm_81"), getAudio("fourteen"));
      addSound(getLanguageThumbId("abnm_83"), getAudio("fifteen"));
      addSound(getLanguageThumbId("abnm_85"), getAudio("sixteen"));
      addSound(getLanguageThumbId("abnm_87"), getAudio("seventeen"));
      addSound(getLanguageThumbId("abnm_89"), getAudio("eighteen"));
      addSound(getLanguageThumbId("abnm_91"), getAudio("nineteen"));
      addSound(getLanguageThumbId("abnm_93"), getAudio("twenty"));
    }
    // Every language except Spanish maps the shared abnm_73 drawable to ten, Arabic included, on
    // top of its own ten thumb.
    if (!isSpanish()) {
      addSound(Integer.valueOf(R.drawable.abnm_73), getAudio("ten"));
    }
    // Only these four languages get 11–16 from shared drawables. Turkish alone continues to 19
    // below. The remaining languages stop at ten, apart from Arabic's own thumbs.
    if ((isRussian()) || (isPortuguese()) || (isPolish()) || (isTurkish()))
    {
      addSound(Integer.valueOf(R.drawable.abnm_75), getAudio("eleven"));
      addSound(Integer.valueOf(R.drawable.abnm_77), getAudio("twelve"));
      addSound(Integer.valueOf(R.drawable.abnm_79), getAudio("thirteen"));
      addSound(Integer.valueOf(R.drawable.abnm_81), getAudio("fourteen"));
      addSound(Integer.valueOf(R.drawable.abnm_83), getAudio("fifteen"));
      addSound(Integer.valueOf(R.drawable.abnm_85), getAudio("sixteen"));
    }
    if (isTurkish())
    {
      addSound(Integer.valueOf(R.drawable.abnm_87), getAudio("seventeen"));
      addSound(Integer.valueOf(R.drawable.abnm_89), getAudio("eighteen"));
      addSound(Integer.valueOf(R.drawable.abnm_91), getAudio("nineteen"));
    }
    // Polish letters with diacritics use their own "_pl" drawables, abnm_97_pl to abnm_113_pl,
    // added after the base alphabet.
    if (isPolish())
    {
      addSound(Integer.valueOf(R.drawable.abnm_97_pl), getAudio("a_"));
      addSound(Integer.valueOf(R.drawable.abnm_99_pl), getAudio("c_"));
      addSound(Integer.valueOf(R.drawable.abnm_101_pl), getAudio("e_"));
      addSound(Integer.valueOf(R.drawable.abnm_103_pl), getAudio("l_"));
      addSound(Integer.valueOf(R.drawable.abnm_105_pl), getAudio("n_"));
      addSound(Integer.valueOf(R.drawable.abnm_107_pl), getAudio("o_"));
      addSound(Integer.valueOf(R.drawable.abnm_109_pl), getAudio("s_"));
      addSound(Integer.valueOf(R.drawable.abnm_111_pl), getAudio("z_"));
      addSound(Integer.valueOf(R.drawable.abnm_113_pl), getAudio("z__"));
    }
  }
  
  /**
   * Each has* check is evaluated on every call through the language service, so its answer follows
   * the current language. Italian and Japanese are the languages here without yellow pepper.
   */
  private boolean hasYellowPepper()
  {
    boolean bool = false;
    if ((isEnglish()) || (isGerman()) || (isRussian()) || (isFrench()) || (isPortuguese()) || (isDutch()) || (isPolish()) || (isSpanish()) || (isTurkish()) || (isArabic())) {
      bool = true;
    }
    return bool;
  }
  
  /**
   * Same language set as hasYellowPepper, listed in a different order.
   */
  private boolean hasChili()
  {
    boolean bool = false;
    if ((isEnglish()) || (isGerman()) || (isFrench()) || (isRussian()) || (isPortuguese()) || (isDutch()) || (isPolish()) || (isSpanish()) || (isArabic()) || (isTurkish())) {
      bool = true;
    }
    return bool;
  }
  
  /**
   * German, Spanish, Arabic, Italian and Japanese get false here.
   */
  private boolean hasRaspberry()
  {
    boolean bool = false;
    if ((isEnglish()) || (isRussian()) || (isDutch()) || (isFrench()) || (isPortuguese()) || (isPolish()) || (isTurkish()) || (isFrench())) {
      bool = true;
    }
    return bool;
  }
  
  /**
   * hasPlum uses the same language set, so a language change here should be mirrored there.
   */
  private boolean hasPumpkin()
  {
    boolean bool = false;
    if ((isEnglish()) || (isRussian()) || (isDutch()) || (isPortuguese()) || (isPolish()) || (isTurkish())) {
      bool = true;
    }
    return bool;
  }
  
  private boolean hasPlum()
  {
    boolean bool = false;
    if ((isEnglish()) || (isRussian()) || (isDutch()) || (isPortuguese()) || (isPolish()) || (isTurkish())) {
      bool = true;
    }
    return bool;
  }
  
  private boolean isGerman()
  {
    return this.m_data.m_languageService.isGerman();
  }
  
  private boolean isSpanish()
  {
    return this.m_data.m_languageService.isSpanish();
  }
  
  private boolean isArabic()
  {
    return this.m_data.m_languageService.isArabic();
  }
  
  private boolean isEnglish()
  {
    return this.m_data.m_languageService.isEnglish();
  }
  
  private boolean isPortuguese()
  {
    return this.m_data.m_languageService.isPortuguese();
  }
  
  /**
   * English is not in the list, so it returns false for English and for any language not named
   * here.
   */
  private boolean isFullAudioSupport()
  {
    if ((isJapanese()) || (isFrench()) || (isItalian()) || (isGerman()) || (isArabic()) || (isSpanish()) || (isRussian()) || (isDutch()) || (isPortuguese()) || (isPolish()) || (isTurkish())) {
      return true;
    }
    return false;
  }
  
  private boolean isRussian()
  {
    return this.m_data.m_languageService.isRussian();
  }
  
  private boolean isPolish()
  {
    return this.m_data.m_languageService.isPolish();
  }
  
  private boolean isItalian()
  {
    return this.m_data.m_languageService.isItalian();
  }
  
  private boolean isFrench()
  {
    return this.m_data.m_languageService.isFrench();
  }
  
  private boolean isTurkish()
  {
    return this.m_data.m_languageService.isTurkish();
  }
  
  private boolean isDutch()
  {
    return this.m_data.m_languageService.isDutch();
  }
}
