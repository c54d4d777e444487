/*
 * Presenter interface that declares no methods beyond BasePresenter.
 */
package com.tornevel.flow.teams.details.sellers.our_home;

import com.tornevel.base.BasePresenter;

public interface OurHomeRouter extends BasePresenter {

}
