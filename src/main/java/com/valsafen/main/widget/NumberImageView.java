/*
 * Shows an integer as a horizontal row of digit images. setNumber clears the row, turns the number
 * into its decimal string, and adds one ImageView per character. getDigitDrawable maps each digit
 * to its icon_gift_num drawable.
 */
package com.valsafen.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.valsafen.main.R;

public class NumberImageView extends LinearLayout {
    /**
     * Kept from construction and used to create the child ImageViews in setNumber.
     */
    public Context context;

    public NumberImageView(Context context) {
        super(context);
        init(context);
    }

    public NumberImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumberImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    public void setNumber(int number) {
        // Clearing first means each call replaces the previous number rather than appending to it.
        removeAllViews();
        String numStr = String.valueOf(number);
        // For example, 305 gives "305" and three images for 3, 0 and 5, while 0 gives a single
        // image.
        for (int i = 0; i < numStr.length(); i++) {
            // A minus sign yields -1 here, so a negative number throws in getDigitDrawable after
            // the old digits are already removed.
            int digit = Character.getNumericValue(numStr.charAt(i));
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(getDigitDrawable(digit));
            addView(imageView);
        }
    }

    public final int getDigitDrawable(int digit) {
        switch (digit) {
            case 0: return R.drawable.icon_gift_num_0;
            case 1: return R.drawable.icon_gift_num_1;
            case 2: return R.drawable.icon_gift_num_2;
            case 3: return R.drawable.icon_gift_num_3;
            case 4: return R.drawable.icon_gift_num_4;
            case 5: return R.drawable.icon_gift_num_5;
            case 6: return R.drawable.icon_gift_num_6;
            case 7: return R.drawable.icon_gift_num_7;
            case 8: return R.drawable.icon_gift_num_8;
            case 9: return R.drawable.icon_gift_num_9;
            // Reached only for values outside 0 to 9, such as the -1 from a minus sign.
            default: throw new IllegalArgumentException("Invalid digit");
        }
    }
}
