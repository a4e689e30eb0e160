/*
 * JPA entity for a row of the itemsticket table, linked many-to-one to a Ticketlines entity.
 */
package fr.brivevio.kitchen.dao.entities;

import com.telvozo.pos.util.LogToFile;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Itemsticket entité
 */
@Entity
@Table(name = "itemsticket")
public class Itemsticket implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;
    /**
     * The database assigns the ID on insert, so id stays null until the entity is saved, and the
     * class has no setter for it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Integer id;
    /**
     * The ID_LINE column holds the ID of the referenced Ticketlines row.
     */
    @JoinColumn(name = "ID_LINE", referencedColumnName = "ID")
    @ManyToOne
    private Ticketlines idLine;

    public Integer getId() {
        return id;
    }

    public Ticketlines getIdLine() {
        return idLine;
    }

    public void setIdLine(Ticketlines idLine) {
        this.idLine = idLine;
    }

    /**
     * Shallow copy: the clone keeps the same id and shares the same idLine object.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            // Not reachable, because the class implements Cloneable; the branch would log the
            // error and return null.
            LogToFile.log("severe", ex.getMessage(), ex);
            return null;
        }
    }
}
