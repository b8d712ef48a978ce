/*
 * Shows in a TextView how much input is left while text is edited, turns it red when the limit is
 * reached exactly and grey otherwise, and removes an insertion that pushes the text past the
 * limit. beforeTextChanged records the length before the edit, onTextChanged records where the
 * edit starts and updates the count, and afterTextChanged uses both values to cut the inserted
 * characters back out.
 */
package com.norrinor.tenschoolunionapp.ui.listener;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.utils.TextUtil;

/**
 * 文本框输入字符数监听
 */

public class EditChangedListener implements TextWatcher{

    private CharSequence temp; //临时内容
    private int editEndLength; //编辑结束后的字符数
    private int beforeLength; //编辑开始前的字符数
    private int changeStart; //本次输入的位置
    private final int charMaxNum;   //限制输入字符数(1汉字=2英文=2数字)
    private TextView numCountText;  //提示文字数的文本

    /*
     * @param maxNum 限制输入字符数(1汉字=2英文=2数字)
     */
    public EditChangedListener(int maxNum,TextView numCountText) {
        // The limit is stored doubled, in the units TextUtil.calculatePlaces returns; for example,
        // maxNum 10 gives charMaxNum 20.
        this.charMaxNum = maxNum * 2;
        this.numCountText = numCountText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
        beforeLength = temp.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeStart = start;
        int showCount = charMaxNum -  TextUtil.calculatePlaces(s.toString());
        // Halving converts back to the caller's units, and integer division truncates: 20 - 3 = 17
        // shows 8.
        numCountText.setText(String.valueOf(showCount / 2));
    }

    @Override
    public void afterTextChanged(Editable s) {
        int totalEditCount = TextUtil.calculatePlaces(s.toString());
        // Rounds half units up, so a total of 21 gives 11; that exceeds 20 / 2 = 10, and the edit
        // is deleted.
        editEndLength = (totalEditCount + 1)/2;
        int editStart = s.toString().length();
        if (totalEditCount == charMaxNum) {
            numCountText.setTextColor(ContextCompat.getColor(numCountText.getContext(), R.color.red));
        } else {
            numCountText.setTextColor(ContextCompat.getColor(numCountText.getContext(), R.color.grey));
        }
        if (editEndLength > charMaxNum / 2) {
            // This removes as many characters as the edit added, from where it put them in, so
            // the text around the edit stays.
            s.delete(changeStart, changeStart + editStart - beforeLength);
        }
    }
}
