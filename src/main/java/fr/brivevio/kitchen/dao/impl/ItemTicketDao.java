/*
 * Gives DaoConfig the Itemsticket class and adds a lookup of the items that belong to one ticket
 * line.
 */
package fr.brivevio.kitchen.dao.impl;

import fr.brivevio.kitchen.dao.config.DaoConfig;
import fr.brivevio.kitchen.dao.entities.Itemsticket;

import java.util.List;

import org.hibernate.query.Query;

public class ItemTicketDao extends DaoConfig<Itemsticket> {
    @Override
    protected Class<Itemsticket> classType(){
        return Itemsticket.class;
    }


    /**
     * Calls openSession when s is not open, lists the matches, then closes s, so every successful
     * call leaves s closed. An empty list means no items match.
     */
    public List<Itemsticket> getItems(int idLine) {
        if (!s.isOpen()) {
            openSession();
        }
        Query query = s.createQuery("select I from Itemsticket I where I.idLine = :idLine ");
        query.setInteger("idLine", idLine);

        List<Itemsticket> items = query.list();
        s.close();
        return items;
    }

}
