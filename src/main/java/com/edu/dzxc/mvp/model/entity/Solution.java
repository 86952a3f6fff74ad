/*
 * Encodes an answer as a byte mask. A to D occupy the four low bits, so multiple choice answers
 * combine them, while Y and N use bit 6 and are set as whole values. Set methods replace the whole
 * answer, switch methods toggle one option bit, and contain and equal compare masks. getStr turns
 * a mask back into letters.
 */
package com.edu.dzxc.mvp.model.entity;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class Solution {
    public final static byte NONE = 0;
    public final static byte A = 0b1000;
    public final static byte B = 0b0100;
    public final static byte C = 0b0010;
    public final static byte D = 0b0001;
    /**
     * Y shares bit 0 with D, so contain(D) is true for Y; test Y and N by equality, not by
     * contain.
     */
    public final static byte Y = 0b100_0001;
    public final static byte N = 0b100_0000;

    public byte answer = NONE;

    /**
     * Toggling means a second call deselects. For example, NONE then switchA then switchC gives
     * 0b1010, and switchA again leaves 0b0010.
     */
    public void switchA(){
        answer^=A;
    }
    public void switchB(){
        answer^=B;
    }
    public void switchC(){
        answer^=C;
    }
    public void switchD(){
        answer^=D;
    }
    public void setA(){
        answer=A;
    }
    public void setB(){
        answer=B;
    }
    public void setC(){
        answer=C;
    }
    public void setD(){
        answer=D;
    }
    public void setN(){
        answer=N;
    }
    public void setY(){
        answer=Y;
    }

    public void setAnswer(byte answer){
        this.answer = answer;
    }

    /**
     * True only for a mask with exactly one of the four option bits; NONE, Y, N and any
     * combination give false.
     */
    public boolean isSingleSelect(){
        boolean b = answer == A ||
                answer == B ||
                answer == C ||
                answer == D;
        Timber.d("isSingleSelect->%s",b);
        return b;
    }

    public String getStr() {
        switch (answer){
            case NONE:return "None";
            case A:return "A";
            case B:return "B";
            case C:return "C";
            case D:return "D";
            case Y:return "Y";
            case N:return "N";
        }
        // multiple choice: collect the letters of all set bits, A first
        byte mask = A;
        char x = 'A';
        List<Character> list = new LinkedList<>();
        // Shifts the mask from A (0b1000) down to D (0b0001) while the letter advances, so 0b1011
        // gives "ACD". Y is caught by the switch above and never reaches this loop.
        for (int i = 0; i < 4; i++) {
            if(contain(mask)){
                list.add(x);
            }
            x++;
            mask>>=1;
        }
        char[] chars = new char[list.size()];
        int begin = 0;
        for (Character character : list) {
            chars[begin++] = character;
        }
        String answer = new String(chars);
        return answer;
    }

    public boolean equal(byte sl) {
        return sl == answer;
    }

    public boolean contain(byte sl) {
        // True when every bit of sl is set in answer, so contain(NONE) is always true.
        return (answer&sl) == sl;
    }

    public boolean containA() {
        return contain(A);
    }
    public boolean containB() {
        return contain(B);
    }
    public boolean containC() {
        return contain(C);
    }
    public boolean containD() {
        return contain(D);
    }

    @Override
    public String toString() {
        return  "\"Solution\":" +
                "{\"answer\":" + getStr()+"："+answer +
                '}';
    }
}
