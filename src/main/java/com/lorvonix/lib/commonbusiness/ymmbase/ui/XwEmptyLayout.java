/*
 * An empty-state panel that inflates an image, three text lines and a button, then fills them from
 * XML attributes in the constructor. For each line a string resource attribute wins over a plain
 * text attribute, and if all three end up empty the first line gets a fixed fallback text. Getters
 * expose the child views, and setters change them later without the constructor's empty checks.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amh.lib.base.res.R;
import com.lorvonix.lib.loader.ImageLoader;

public class XwEmptyLayout extends RelativeLayout {

    /**
     * Values of the xwemptyType attribute; either one overrides the xwemptyImage drawable.
     */
    public static final int TYPE_INFO = 1;
    public static final int TYPE_TRUCK = 2;

    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private ImageView imageView;
    private Button button;

    public XwEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_xwempty, this);
        TypedArray typedArray = context.getResources().obtainAttributes(attrs, R.styleable.XwEmptyLayout);
        int imageResId = typedArray.getResourceId(R.styleable.XwEmptyLayout_xwemptyImage, R.drawable.ico_empty_image);
        int type = typedArray.getInt(R.styleable.XwEmptyLayout_xwemptyType, -1);
        int labelId = typedArray.getResourceId(R.styleable.XwEmptyLayout_empty_label, 0);
        int descId = typedArray.getResourceId(R.styleable.XwEmptyLayout_description, 0);
        int descExtraId = typedArray.getResourceId(R.styleable.XwEmptyLayout_description_extra, 0);
        int btnTextId = typedArray.getResourceId(R.styleable.XwEmptyLayout_button_text, 0);
        int btnBgId = typedArray.getResourceId(R.styleable.XwEmptyLayout_button_background, 0);
        // A label resource id of 0 means none was given, so the text attribute is used instead;
        // with both absent the result is null.
        String txt1 = labelId != 0 ? getResources().getString(labelId) : typedArray.getString(R.styleable.XwEmptyLayout_xwemptyText1);

        String txt2 = descId != 0 ? getResources().getString(descId) : typedArray.getString(R.styleable.XwEmptyLayout_xwemptyText2);
        String txtExtra = descExtraId != 0 ? getResources().getString(descExtraId) :
                typedArray.getString(R.styleable.XwEmptyLayout_xwemptyText3);
        imageView = findViewById(R.id.iv_empty);
        textView1 = findViewById(R.id.tv_empty_line1);
        textView2 = findViewById(R.id.tv_empty_line2);
        textView3 = findViewById(R.id.tv_empty_line3);
        button = findViewById(R.id.btn);
        // A zero id means the attribute was absent, so the layout's own button text and background
        // stay.
        if (btnTextId != 0) {
            button.setText(btnTextId);
        }
        if (btnBgId != 0) {
            button.setBackgroundResource(btnBgId);
        }
        imageView.setImageResource(imageResId);
        // A type of 1 or 2 replaces the image set just above; -1 or any other value keeps it.
        if (type != -1) {
            switch (type) {
                case TYPE_INFO:
                    imageView.setImageResource(R.drawable.icon_info_empty);
                    break;
                case TYPE_TRUCK:
                    imageView.setImageResource(R.drawable.ico_empty_image);
                    break;
            }
        }
        // Empty strings are skipped so the layout's own text for that line is kept.
        if (!TextUtils.isEmpty(txt1)) {
            textView1.setText(txt1);
        }
        if (!TextUtils.isEmpty(txt2)) {
            textView2.setText(txt2);
        }
        if (!TextUtils.isEmpty(txtExtra)) {
            textView3.setText(txtExtra);
        }
        // With no text from any of the three attributes, the first line gets a fallback so the
        // panel is not blank.
        if (TextUtils.isEmpty(txt1) && TextUtils.isEmpty(txt2) && TextUtils.isEmpty(txtExtra)) {
            textView1.setText("暂无数据");
        }
        // Recycled only after every attribute has been read, since the array cannot be used
        // afterwards.
        typedArray.recycle();
    }

    public TextView getTextView1() {
        return textView1;
    }

    public TextView getTextView2() {
        return textView2;
    }

    public TextView getTextView3() {
        return textView3;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public Button getButton() {
        return button;
    }

    /**
     * Unlike the constructor, sets the text even when it is null or empty.
     */
    public void setLabel(CharSequence label) {
        textView1.setText(label);
    }

    public void setDescription(CharSequence desc) {
        textView2.setText(desc);
    }

    public void setDescriptionExtra(CharSequence descExtra) {
        textView3.setText(descExtra);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }


    /**
     * Loads the image from the URL through ImageLoader into the same view, replacing any resource
     * image.
     */
    public void setImage(String url) {
        ImageLoader.with(getContext()).load(url).into(imageView);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    public void setButtonBackground(int bgResId) {
        button.setBackgroundResource(bgResId);
    }
}
