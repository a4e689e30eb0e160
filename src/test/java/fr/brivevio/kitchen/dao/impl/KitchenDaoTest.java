/*
 * Runs the kitchen DAOs together against their store. It saves a ticket, then a line holding two
 * options and one item, and reads them back by ticket id, barcode and line id. It then clones the
 * line and deletes one option. The ticket is saved first so the line can refer to it.
 */
package fr.brivevio.kitchen.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import fr.brivevio.kitchen.dao.entities.Itemsticket;
import fr.brivevio.kitchen.dao.entities.Optionsticket;
import fr.brivevio.kitchen.dao.entities.Ticketlines;
import fr.brivevio.kitchen.dao.entities.Tickets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.NoResultException;

import org.junit.Test;

public class KitchenDaoTest {

    @Test
    public void savesAndFindsTicketsWithTheirLines() {
        TicketDao tickets = new TicketDao();
        Tickets ticket = new Tickets();
        // The nanoTime suffix makes the barcode unique per run, so the barcode lookup matches only
        // this ticket.
        String barcode = "K" + System.nanoTime();
        ticket.setBarcode(barcode);
        tickets.save(ticket);

        Ticketlines line = new Ticketlines("TIRAMISU", 2);
        line.setIdTicket(ticket);
        Optionsticket first = new Optionsticket();
        Optionsticket second = new Optionsticket();
        Itemsticket item = new Itemsticket();
        // Both sides of each link are set: every child points at the line, and the line's
        // collections hold the children.
        first.setIdLine(line);
        second.setIdLine(line);
        item.setIdLine(line);
        line.setOptionsticketCollection(new ArrayList<>(Arrays.asList(first, second)));
        line.setItemsticketCollection(new ArrayList<>(Arrays.asList(item)));
        TicketLinesDao lines = new TicketLinesDao();
        // Only the line is saved; the checks below reach its item and options through it.
        lines.save(line);

        assertEquals(barcode, tickets.getOrderById(ticket.getId()).getBarcode());
        assertEquals(ticket.getId(), tickets.getOrderByBarCode(barcode).getId());
        // An unknown barcode raises NoResultException instead of returning null.
        assertThrows(NoResultException.class, () -> tickets.getOrderByBarCode(barcode + "-inconnu"));

        List<Itemsticket> items = new ItemTicketDao().getItems(line.getId());
        assertEquals(1, items.size());
        assertEquals(item.getId(), items.get(0).getId());

        // The line is found by filtering findAll on its id; the reloaded line must still hold both
        // options and point at the ticket.
        Ticketlines loaded = lines.findAll().stream().filter(l -> l.getId().equals(line.getId())).findFirst().get();
        assertEquals(2, loaded.getOptionsticketCollection().size());
        assertEquals(ticket.getId(), loaded.getIdTicket().getId());

        Ticketlines copy = (Ticketlines) line.clone();
        assertEquals(2, copy.getOptionsticketCollection().size());
        // The clone holds a different item object, so clone copies the items instead of sharing
        // them.
        assertNotSame(item, copy.getItemsticketCollection().iterator().next());

        OptionTicketDao options = new OptionTicketDao();
        options.delete(first);
        assertNull(options.find(first.getId()));
        // After the delete, the reloaded line holds one option where it held two.
        assertEquals(1, lines.find(line.getId()).getOptionsticketCollection().size());
    }
}
