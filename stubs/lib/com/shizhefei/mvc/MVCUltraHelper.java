// Stand-in for the MVCHelper 1.x library (com.shizhefei.mvc): only the members this app calls.
package com.shizhefei.mvc;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * MVCHelper on an ultra-ptr frame layout (PtrClassicFrameLayout): pulling the frame refreshes, and the
 * frame's refreshComplete() is called when the refresh ends. The load views stand in for the whole frame.
 */
public class MVCUltraHelper<DATA> extends MVCHelper<DATA> {
    private final PtrFrameLayout ptr;

    public MVCUltraHelper(PtrFrameLayout ptrLayout) {
        super(contentOf(ptrLayout), ptrLayout);
        this.ptr = ptrLayout;
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshFromPull();
            }
        });
    }

    private static View contentOf(PtrFrameLayout ptr) {
        View content = ptr.getContentView();
        return content != null ? content : ptr;
    }

    @Override
    protected void onRefreshEnd() {
        if (ptr.isRefreshing()) ptr.refreshComplete();
    }
}
