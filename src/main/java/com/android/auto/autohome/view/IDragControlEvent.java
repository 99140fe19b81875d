/*
 * Callback for a store-station event carrying the storage index.
 */
package com.android.auto.autohome.view;

public interface IDragControlEvent {
        void FMStoreStationEvent(int storeIndex);
}
