/*
 * Stand-in for com.cjj MaterialRefreshListener of the MaterialRefreshLayout library (no registry
 * serves it). The project's code overrides onRefresh(...), onRefreshLoadMore(...) and onfinish().
 */
package com.cjj;

public abstract class MaterialRefreshListener {

    /** Pulled down far enough: reload. */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** Pulled up at the end of the list while load-more is on: load the next page. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }

    /** A refresh has been finished. */
    public void onfinish() {
    }
}
