/*
 * Holds two answer strings, stda and dtda, with no behaviour of its own.
 */
package com.edu.dzxc.mvp.model.entity;

public class SimulationTestAnswerBean {
    public String stda;
    public String dtda;


}
