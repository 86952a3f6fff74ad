/*
 * Counts total, wrong and right answers and decides from them when a submission is due.
 */
package com.edu.dzxc.mvp.model.entity;

import timber.log.Timber;

public class CurrentScore {
    public int total;
    public int wrong;
    public int right;

    public boolean isNeedSubmit(){
        Timber.d("wrong:%d\ttotal:%d",wrong,total);
        // True exactly when wrong equals one tenth of total, rounded down, plus one. For example,
        // total 100 needs 11 wrong and total 9 needs 1.
        return wrong == total/10 +1;
    }

    @Override
    public String toString() {
        return "\"CurrentScore\":" +
                "{\"total\":" + total +
                ", \"wrong\":" + wrong +
                ", \"right\":" + right +
                '}';
    }
}
