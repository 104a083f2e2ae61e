/*
 * Nests one presenter interface that fetches a cooperation list by type.
 */
package com.pelnerix.android.contract;

public class CooperateContract {
    public interface CooperatePresenter {
        void getCooperateList(int type, OnResponse onResponse);
    }
}
