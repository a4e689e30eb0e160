/*
 * Looks up Tickets by id or by barcode, calling openSession when s is closed and closing s after
 * each lookup.
 */
package fr.brivevio.kitchen.dao.impl;

import fr.brivevio.kitchen.dao.config.DaoConfig;
import fr.brivevio.kitchen.dao.entities.Tickets;

import org.hibernate.query.Query;

public class TicketDao extends DaoConfig<Tickets> {


    @Override
    protected Class<Tickets> classType() {
        return Tickets.class;
    }

    /**
     * getSingleResult throws NoResultException when no ticket matches and NonUniqueResultException
     * when several do. The finally block closes s in those cases too.
     */
    public Tickets getOrderById(int id) {

        if (!s.isOpen()) {
            openSession();
        }

        Query query = s.createQuery("select T from Tickets T where T.id = :id ");
        query.setInteger("id", id);

        try {
            return (Tickets) query.getSingleResult();
        } finally {
            s.close();
        }
    }

    /**
     * Expects exactly one ticket per barcode. On no match or several matches it throws the same
     * exceptions as getOrderById, and s is still closed.
     */
    public Tickets getOrderByBarCode(String barCode) {

        if (!s.isOpen()) {
            openSession();
        }

        Query query = s.createQuery("select T from Tickets T where T.barcode = :barCode ");
        query.setString("barCode", barCode);

        try {
            return (Tickets) query.getSingleResult();
        } finally {
            s.close();
        }
    }

}
