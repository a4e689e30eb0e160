package fr.brivevio.kitchen.dao.config;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Base of the kitchen DAOs: one session factory for the program, built from hibernate.cfg.xml.
 * Each operation reopens the session when it is closed and closes it before returning.
 */
public abstract class DaoConfig<T> {

    /**
     * Built on first use and shared by every DAO.
     */
    private static SessionFactory sessionFactory;

    protected Session s;

    public DaoConfig() {
        // Opens a session right away; the first operation uses it and closes it.
        openSession();
    }

    /**
     * Synchronized so two threads cannot each build a factory.
     */
    private static synchronized SessionFactory getSessionFactory() {
        if (sessionFactory == null) {
            sessionFactory = new Configuration().configure().buildSessionFactory();
        }
        return sessionFactory;
    }

    protected void openSession() {
        s = getSessionFactory().openSession();
    }

    protected abstract Class<T> classType();

    public T find(Serializable id) {
        // Every operation closes the session, so each call after the first opens a new one.
        if (!s.isOpen()) {
            openSession();
        }
        // Null when no row has this id.
        T entity = s.get(classType(), id);
        s.close();
        return entity;
    }

    public List<T> findAll() {
        if (!s.isOpen()) {
            openSession();
        }
        // HQL on the entity's class name, for example "from
        // fr.brivevio.kitchen.dao.entities.Tickets".
        List<T> entities = s.createQuery("from " + classType().getName(), classType()).list();
        s.close();
        return entities;
    }

    /**
     * Inserts or updates the entity in a transaction.
     */
    public void save(T entity) {
        if (!s.isOpen()) {
            openSession();
        }
        // saveOrUpdate inserts an entity with no id yet and updates one that has an id.
        Transaction transaction = s.beginTransaction();
        s.saveOrUpdate(entity);
        transaction.commit();
        s.close();
    }

    public void delete(T entity) {
        if (!s.isOpen()) {
            openSession();
        }
        Transaction transaction = s.beginTransaction();
        s.delete(entity);
        transaction.commit();
        s.close();
    }
}
