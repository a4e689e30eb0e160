/*
 * Binds the DaoConfig operations to the Ticketlines entity through classType and adds no lookups
 * of its own.
 */
package fr.brivevio.kitchen.dao.impl;

import fr.brivevio.kitchen.dao.config.DaoConfig;
import fr.brivevio.kitchen.dao.entities.Ticketlines;

public class TicketLinesDao extends DaoConfig<Ticketlines> {


    @Override
    protected Class<Ticketlines> classType() {
        return Ticketlines.class;
    }
}
