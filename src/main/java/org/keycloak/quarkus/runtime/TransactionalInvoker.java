package org.keycloak.quarkus.runtime;

import jakarta.transaction.Status;
import jakarta.transaction.TransactionManager;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

import io.quarkus.arc.Arc;

/**
 * The base of the endpoint invokers the build writes: each call of an endpoint method runs in one
 * transaction, begun here unless the thread has one already, committed when the method returns and
 * rolled back when it throws.
 */
public abstract class TransactionalInvoker implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) throws Exception {
        TransactionManager transactions = Arc.container().instance(TransactionManager.class).get();
        // A transaction the thread already has belongs to the caller, which commits or rolls it
        // back; the method only joins it.
        if (transactions.getStatus() != Status.STATUS_NO_TRANSACTION) {
            return call(instance, parameters);
        }
        transactions.begin();
        Object result;
        try {
            result = call(instance, parameters);
        } catch (Throwable e) {
            transactions.rollback();
            throw e;
        }
        // The method may mark the transaction rollback-only without throwing. JTA's commit would
        // then fail, so it is rolled back instead, and the result is still returned.
        if (transactions.getStatus() == Status.STATUS_MARKED_ROLLBACK) {
            transactions.rollback();
        } else {
            transactions.commit();
        }
        return result;
    }

    /** Calls the endpoint method on the resource with the request's parameters. */
    protected abstract Object call(Object instance, Object[] parameters) throws Exception;
}
