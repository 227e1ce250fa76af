/*
 * Callback that receives the position of a clicked item in the looping pager.
 */
package com.oblario.ringapp.widget.zviewpagerlib;

//循环滑动组件中item点击事件监听接口
public interface OnItemClickListener {
    void onItemClickListener(int position);
}
