/*
 * Converts diamond shape names between English keys and Chinese display labels, one name at a time
 * or across a whole list. The two single-name methods use the same eleven pairs, so a key turned
 * into a label and back gives the same spelling again.
 */
package com.oblario.ringapp.utils;

import java.util.ArrayList;
import java.util.List;

public class DiamondUtils {
    /**
     * Compares keys case-insensitively, so "ROUND" and "round" give the same label; an unknown key
     * returns "", and a null name throws NullPointerException.
     */
    public static String getShape_Cname(String name)
    {
        String shapeName="";
        if (name.equalsIgnoreCase("round")){
            shapeName="圆形";
        }
        else if (name.equalsIgnoreCase("paer")){
            shapeName="梨形";
        }
        else if (name.equalsIgnoreCase("princess")){
            shapeName="公主方";
        }
        else if (name.equalsIgnoreCase("MARQUIES")){
            shapeName="马眼形";
        }
        else if (name.equalsIgnoreCase("oval")){
            shapeName="椭圆形";
        }
        else if (name.equalsIgnoreCase("radiant")){
            shapeName="雷迪恩";
        }
        else if (name.equalsIgnoreCase("emerald")){
            shapeName="祖母绿";
        }
        else if (name.equalsIgnoreCase("heart")){
            shapeName="心形";
        }
        else if (name.equalsIgnoreCase("cushion")){
            shapeName="垫形";
        }
        else if (name.equalsIgnoreCase("triangle")){
            shapeName="三角形";
        }
        else if (name.equalsIgnoreCase("asscher")){
            shapeName="上方丁形";
        }
        return  shapeName;
    }

    /**
     * Reverse of getShape_Cname but with exact matching. It returns the key in the spelling and
     * case listed here, for example "MARQUIES" stays upper case. An unrecognised label gives "".
     */
    public static String getShape_Ename(String name)
    {
        String shapeName="";
        if (name.equals("圆形")){
            shapeName="round";
        }
        else if (name.equals("梨形")){
            shapeName="paer";
        }
        else if (name.equals("公主方")){
            shapeName="princess";
        }
        else if (name.equals("马眼形")){
            shapeName="MARQUIES";
        }
        else if (name.equals("椭圆形")){
            shapeName="oval";
        }
        else if (name.equals("雷迪恩")){
            shapeName="radiant";
        }
        else if (name.equals("祖母绿")){
            shapeName="emerald";
        }
        else if (name.equals("心形")){
            shapeName="heart";
        }
        else if (name.equals("垫形")){
            shapeName="cushion";
        }
        else if (name.equals("三角形")){
            shapeName="triangle";
        }
        else if (name.equals("上方丁形")){
            shapeName="asscher";
        }
        return  shapeName;
    }


    /**
     * Builds a new list with the same size and order as item, using "" for any label not
     * recognised, so indices stay aligned with the input.
     */
    public static List<String> getShapeEnameList(List<String> item) {
        List<String> cnames= new ArrayList<>();
        for(int i=0;i<item.size();i++)
        {
            cnames.add(getShape_Ename(item.get(i)));
        }
        return cnames;
    }

}
