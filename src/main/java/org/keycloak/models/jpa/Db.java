package org.keycloak.models.jpa;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.query.CommonQueryContract;
import org.hibernate.query.Query;

/** Short forms of HQL queries in the caller's transaction; the named parameters come as name, value pairs. */
public final class Db {

    private Db() {
    }

    public static <T> List<T> list(Class<T> type, String hql, Object... parameters) {
        return bind(Models.session().createQuery(hql, type), parameters).list();
    }

    /** The first result, or null. */
    public static <T> T first(Class<T> type, String hql, Object... parameters) {
        // setMaxResults(1) keeps uniqueResult from throwing when the query matches more than one
        // row.
        return bind(Models.session().createQuery(hql, type), parameters).setMaxResults(1).uniqueResult();
    }

    public static long count(String hql, Object... parameters) {
        // hql starts at the from clause, e.g. "from UserEntity where realmId = :realm" runs as
        // "select count(*) from UserEntity where realmId = :realm".
        return first(Long.class, "select count(*) " + hql, parameters);
    }

    /** Runs an update or delete; how many rows it changed. */
    public static int execute(String hql, Object... parameters) {
        return bind(Models.session().createMutationQuery(hql), parameters).executeUpdate();
    }

    /** A query with conditions added one by one, each left out when a value of its parameters is null or empty. */
    public static final class Filter {

        private final StringBuilder hql;
        private final List<Object> parameters = new ArrayList<>();

        public Filter(String hql, Object... parameters) {
            this.hql = new StringBuilder(hql);
            this.parameters.addAll(List.of(parameters));
        }

        /** Adds the condition with its parameters (name, value pairs) unless a value is null or empty. */
        public Filter and(String condition, Object... parameters) {
            // Values sit at the odd indexes. One null value or one empty collection drops the
            // whole condition and all of its parameters.
            for (int i = 1; i < parameters.length; i += 2) {
                if (parameters[i] == null || parameters[i] instanceof Collection<?> values && values.isEmpty()) {
                    return this;
                }
            }
            hql.append(" and ").append(condition);
            this.parameters.addAll(List.of(parameters));
            return this;
        }

        /** The query of what was built and the tail (an order, ...) as that type. */
        public <T> Query<T> query(Class<T> type, String tail) {
            // The tail is appended as it is, so it needs its own leading space.
            return bind(Models.session().createQuery(hql + tail, type), parameters.toArray());
        }
    }

    /**
     * Parameters come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static <Q extends CommonQueryContract> Q bind(Q query, Object[] parameters) {
        for (int i = 0; i < parameters.length; i += 2) {
            if (parameters[i + 1] instanceof Collection<?> values) {
                // An empty collection is bound as a one-element list so that an in (...) list is
                // never empty.
                query.setParameterList((String) parameters[i], values.isEmpty() ? List.of("") : values);
            } else {
                query.setParameter((String) parameters[i], parameters[i + 1]);
            }
        }
        return query;
    }
}
