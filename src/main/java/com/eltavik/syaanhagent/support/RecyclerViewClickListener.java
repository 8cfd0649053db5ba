/*
 * Callbacks for an item click carrying any object, and for an adapter refresh request.
 */
package com.eltavik.syaanhagent.support;

public interface RecyclerViewClickListener {
    public void onClick(Object object);
    public void onNotifyAdapter();
}
