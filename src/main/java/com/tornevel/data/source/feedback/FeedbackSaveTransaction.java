/*
 * Realm transaction that writes one Feedback, inserting it or overwriting the stored object with
 * the same primary key.
 */
package com.tornevel.data.source.feedback;

import com.tornevel.data.model.Feedback;

import io.realm.Realm;

final class FeedbackSaveTransaction implements Realm.Transaction {

	final Feedback feedback;

	FeedbackSaveTransaction(Feedback feedback) {
		super();
		this.feedback = feedback;
	}

	@Override
	public final void execute(Realm realm) {
		realm.copyToRealmOrUpdate(feedback);
	}
}
