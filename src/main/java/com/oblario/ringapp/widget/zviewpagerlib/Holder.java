/*
 * Contract for a pager page: build its view, then fill the UI with one position's data.
 */
package com.oblario.ringapp.widget.zviewpagerlib;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    //创建具体Holder对象
    View createView(Context context);

    //更新所有UI
    void UpdateUI(Context context, final int position, T data);


}
