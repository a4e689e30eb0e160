/*
 * JPA entity for one row of the ticketlines table: a product reference and quantity that belong to
 * exactly one ticket. It owns option and item rows, which point back to it through their idLine
 * field. Persist, merge and remove cascade from a line to its options and items. Options are
 * loaded with the line, items only on first access. Equality and hashing rest on the database id
 * alone, and clone copies both child collections element by element.
 */
package fr.brivevio.kitchen.dao.entities;

import com.telvozo.pos.util.LogToFile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Ticketlines entité
 */
@Entity
@Table(name = "ticketlines")
@XmlRootElement
@NamedQueries({
        // Each named query binds one parameter of the same name. findByQuantity compares the
        // double for exact equality, so 2.0 matches but 1.9999 does not.
        @NamedQuery(name = "Ticketlines.findAll", query = "SELECT t FROM Ticketlines t"),
        @NamedQuery(name = "Ticketlines.findById", query = "SELECT t FROM Ticketlines t WHERE t.id = :id"),
        @NamedQuery(name = "Ticketlines.findByRefProduct", query = "SELECT t FROM Ticketlines t WHERE t.refProduct = :refProduct"),
        @NamedQuery(name = "Ticketlines.findByQuantity", query = "SELECT t FROM Ticketlines t WHERE t.quantity = :quantity")})
public class Ticketlines implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;
    // The database identity column assigns the id, so it stays null until the line is persisted,
    // and equals and hashCode change once it is set.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    // Bean validation rejects a null or empty reference or one longer than 255 characters, but
    // only when validation runs.
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 255)
    @Column(name = "REF_PRODUCT")
    private String refProduct;
    @Basic(optional = false)
    @NotNull
    @Column(name = "QUANTITY")
    private double quantity;
    // mappedBy means Optionsticket.idLine holds the foreign key. EAGER loads the options together
    // with the line.
    @OneToMany(cascade = javax.persistence.CascadeType.ALL, mappedBy = "idLine", fetch = javax.persistence.FetchType.EAGER)
    private Collection<Optionsticket> optionsticketCollection;
    // Items are LAZY, so they have to be read while the line's session is still open, for example
    // before clone iterates them.
    @OneToMany(cascade = javax.persistence.CascadeType.ALL, mappedBy = "idLine",fetch = javax.persistence.FetchType.LAZY)
    private Collection<Itemsticket> itemsticketCollection;
    // optional = false requires a ticket. ID_TICKET references Tickets.ID, and this side of the
    // relation writes the column.
    @JoinColumn(name = "ID_TICKET", referencedColumnName = "ID")
    @ManyToOne(optional = false)
    private Tickets idTicket;

    public Ticketlines() {
    }

    public Ticketlines(Integer id) {
        this.id = id;
    }

    // Builds a line that is not yet saved, with a null id that the database fills in on persist.
    public Ticketlines(String refProduct, double quantity) {
        this.refProduct = refProduct;
        this.quantity = quantity;
    }

    public Ticketlines(Integer id, String refProduct, double quantity) {
        this.id = id;
        this.refProduct = refProduct;
        this.quantity = quantity;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRefProduct() {
        return refProduct;
    }

    public void setRefProduct(String refProduct) {
        this.refProduct = refProduct;
    }



    @XmlTransient
    public Collection<Optionsticket> getOptionsticketCollection() {
        return optionsticketCollection;
    }

    public void setOptionsticketCollection(Collection<Optionsticket> optionsticketCollection) {
        this.optionsticketCollection = optionsticketCollection;
    }

    @XmlTransient
    public Collection<Itemsticket> getItemsticketCollection() {
        return itemsticketCollection;
    }

    public void setItemsticketCollection(Collection<Itemsticket> itemsticketCollection) {
        this.itemsticketCollection = itemsticketCollection;
    }

    public Tickets getIdTicket() {
        return idTicket;
    }

    public void setIdTicket(Tickets idTicket) {
        this.idTicket = idTicket;
    }

    @Override
    public int hashCode() {
        // An unsaved line hashes to 0. After persist it hashes as its id, so a line stored in a
        // hash set before saving is not found afterwards.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Ticketlines)) {
            return false;
        }
        Ticketlines other = (Ticketlines) object;
        // Two lines with null ids compare equal. A saved line never equals an unsaved one, and two
        // saved lines are equal exactly when their ids are equal.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "fr.brivevio.kitchen.dao.entities.Ticketlines[ id=" + id + " ]";
    }

    @Override
    public Object clone() {
        try {
            // On récupère l'instance à renvoyer par l'appel de la
            // méthode super.clone()
            Ticketlines o = (Ticketlines) super.clone();
            // Both child collections must be non-null here, or the loop throws
            // NullPointerException. The copy gets new ArrayLists, so adding to or removing from
            // them leaves the original's collections untouched.
            List<Optionsticket> options = new ArrayList<>();
            for (Optionsticket option : this.optionsticketCollection) {
                options.add((Optionsticket) option.clone());
            }
            o.setOptionsticketCollection(options);
            List<Itemsticket> items = new ArrayList<>();
            for (Itemsticket item : this.itemsticketCollection) {
                items.add((Itemsticket) item.clone());
            }
            o.setItemsticketCollection(items);
            return o;
        } catch (CloneNotSupportedException ex) {
            // Ticketlines implements Cloneable, so super.clone does not throw here. If it did, the
            // method would log the error and return null.
            LogToFile.log("severe", ex.getMessage(), ex);
            return null;
        }
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }
}
