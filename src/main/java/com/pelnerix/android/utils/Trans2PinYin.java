package com.pelnerix.android.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j），城市按首字母分组用
 */
public class Trans2PinYin {

    /**
     * Lower-case pinyin without tones, e.g. "北京市" gives "beijingshi". pinyin4j's word list
     * picks the reading of many polyphonic names ("重庆" gives "chongqing"); characters that are
     * not Chinese are kept as they are.
     */
    public static String trans2PinYin(String chinese) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            return PinyinHelper.toHanYuPinyinString(chinese, format, "", true);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Not reached: lower case without tones is a valid combination.
            return chinese;
        }
    }
}
