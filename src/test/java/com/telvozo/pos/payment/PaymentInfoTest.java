/*
 * Checks that PaymentInfo's read serializer rebuilds payments from JDBC rows, and that a cash
 * payment computes and formats its change. Two literal rows are selected through a MariaDB
 * connection on localhost, so the test needs that server running.
 */
package com.telvozo.pos.payment;

import static org.junit.Assert.assertEquals;

import com.telvozo.data.loader.JDBCDataRead;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PaymentInfoTest {

    @Test
    public void readsPaymentsFromRowsAndPrintsTheChange() throws Exception {
        List<PaymentInfo> payments = new ArrayList<>();
        // Columns follow the order the serializer reads: id, name, total, transaction id,
        // tendered, card name, origin.
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://localhost:3306/pos?createDatabaseIfNotExist=true", "root", "");
                ResultSet rs = c.createStatement().executeQuery(
                        "SELECT 'p1', 'cash', 12.5, 'tx1', 20.0, NULL, 'caisse'"
                        + " UNION ALL SELECT 'p2', 'magcard', 8, 'tx2', NULL, 'visa', 'web'")) {
            while (rs.next()) {
                payments.add((PaymentInfo) PaymentInfo.getSerializerRead().readValues(new JDBCDataRead(rs)));
            }
        }
        PaymentInfo cash = payments.get(0);
        assertEquals("p1 cash tx1 null caisse", cash.getId() + " " + cash.getName() + " " + cash.getTransactionID()
                + " " + cash.getCardName() + " " + cash.getOrigin());
        assertEquals(12.5, cash.getTotal(), 0);
        assertEquals(20.0, cash.getTendered(), 0);
        PaymentInfo card = payments.get(1);
        assertEquals("tx2 visa", card.getTransactionID() + " " + card.getCardName());
        // The second row's NULL tendered comes back as 0.
        assertEquals(0, card.getTendered(), 0);

        PaymentInfo payment = new PaymentInfo("cash", 12.5, 20.0);
        // 20.0 tendered against a 12.5 total leaves 7.5.
        assertEquals(7.5, payment.getChange(), 0);
        // printChange formats with the default locale's currency format, so the expected text is
        // built the same way instead of being fixed.
        assertEquals(NumberFormat.getCurrencyInstance().format(7.5), payment.printChange());
    }
}
