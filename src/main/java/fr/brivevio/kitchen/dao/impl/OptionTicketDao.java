/*
 * Binds the DaoConfig operations to the Optionsticket entity through classType and adds nothing
 * else.
 */
package fr.brivevio.kitchen.dao.impl;

import fr.brivevio.kitchen.dao.config.DaoConfig;
import fr.brivevio.kitchen.dao.entities.Optionsticket;

public class OptionTicketDao extends DaoConfig<Optionsticket> {


    @Override
    protected Class<Optionsticket> classType() {
        return Optionsticket.class;
    }
}
