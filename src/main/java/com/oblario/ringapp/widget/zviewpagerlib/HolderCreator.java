/*
 * Single-method factory interface whose createHolder supplies an object of the type argument.
 */
package com.oblario.ringapp.widget.zviewpagerlib;

public interface HolderCreator<Holder> {

    //创建Holder对象
    Holder createHolder();
}
