// Stand-in for the company's warehouse and login backend: in-memory state seeded from
// stubs/backend/seed.json (dates as day offsets from today) and the rules each endpoint answers by.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

class Warehouse {
    static final Set<String> POST = new HashSet<>(Arrays.asList(
            "login", "setStokAwal", "setStokAkhir", "setorderbyadmin", "deleteSalesmanRequest", "setSoByAdmin"));
    private static final List<String> CONDITIONS = Arrays.asList("GOOD", "BAD");
    private static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd"), T = DateTimeFormatter.ofPattern("HH:mm"),
            DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"), DTM = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
            D_IN = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final Gson GSON = new Gson();

    // Seed records (field names as in seed.json); the kept ones gain transient state.
    static class Gudang { int id, branch_id; String name; }
    static class User { String name, username, password_md5; List<JsonObject> accounts; }
    static class Product { int id, carton, ball; String name, code, pita, foto; }
    static class Qty { int gudang, produk, jumlah; String condition; }
    static class Salesman { int id, branch_id; String name; List<Qty> stock; final transient Map<String, Integer> stok = new HashMap<>(); }
    static class SeedRequest { int gudang, salesman, day; String aksi, condition, time, key, serah_terima; Integer admin; List<Qty> items; }
    static class SeedSo { int salesman, day; String time; List<SoRow> rows; }
    static class SoRow {
        int produk, stok_awal, penjualan, pengembalian, retur_gudang; String condition;
        transient int id; transient Salesman salesman; transient LocalDateTime at, validated; transient String key; transient Integer admin;
    }
    static class Receipt { int gudang, produk, day, jumlah; String condition, time, konten; }
    static class SeedReport { int gudang, day, admin; String time; }
    static class Seed {
        List<Gudang> gudangs; List<User> users; List<Product> products; List<Qty> stock; List<Salesman> salesmen;
        List<SeedRequest> requests; List<SeedSo> so_reports; List<Receipt> receipts; List<SeedReport> reports;
    }

    static class Req { int id, gudang, produk, jumlah; Salesman salesman; String aksi, condition, key, serah; Integer admin; LocalDateTime at, validated; }
    static class Move { int id, gudang, produk, jumlah; String condition, keterangan, konten; LocalDateTime at; }
    static class Report { int id, gudang, admin; LocalDate date; LocalDateTime created; boolean open = true; final List<Row> rows = new ArrayList<>(); }
    static class Row { int id, produk, awal; String condition; Integer akhir; } // akhir is set once counted

    private static class Refused extends RuntimeException { Refused(String message) { super(message); } }

    private final Map<Integer, Gudang> gudangs = new HashMap<>();
    private final List<User> users;
    private final Map<Integer, JsonObject> accounts = new HashMap<>();
    private final Map<Integer, Product> products = new HashMap<>();
    private final Map<Integer, Salesman> salesmen = new HashMap<>();
    private final Map<Integer, Map<String, Integer>> stock = new HashMap<>(); // gudang -> "produk:CONDITION" -> packs
    private final List<Req> requests = new ArrayList<>();
    private final List<SoRow> soRows = new ArrayList<>();
    private final List<Move> moves = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private int requestSeq, rowSeq;

    Warehouse(Path seedFile) throws IOException {
        Seed s;
        try (Reader r = Files.newBufferedReader(seedFile)) {
            s = GSON.fromJson(r, Seed.class);
        }
        LocalDate today = LocalDate.now();
        for (Gudang g : s.gudangs) { gudangs.put(g.id, g); stock.put(g.id, new HashMap<>()); }
        users = s.users;
        for (User u : users) for (JsonObject a : u.accounts) accounts.put(a.get("id").getAsInt(), a);
        for (Product p : s.products) products.put(p.id, p);
        for (Qty q : s.stock) stock.get(q.gudang).put(key(q.produk, q.condition), q.jumlah);
        for (Salesman m : s.salesmen) {
            salesmen.put(m.id, m);
            for (Qty q : m.stock) m.stok.put(key(q.produk, q.condition), q.jumlah);
        }
        for (SeedRequest sr : s.requests) for (Qty item : sr.items) {
            Req r = new Req();
            r.id = ++requestSeq; r.gudang = sr.gudang; r.salesman = salesmen.get(sr.salesman); r.aksi = sr.aksi; r.condition = sr.condition.toUpperCase();
            r.produk = item.produk; r.jumlah = item.jumlah; r.at = at(today, sr.day, sr.time);
            requests.add(r);
            if (sr.key != null) { r.admin = sr.admin; r.key = sr.key; r.serah = sr.serah_terima; validated(r, r.at); }
        }
        for (SeedSo so : s.so_reports) for (SoRow row : so.rows) {
            row.id = soRows.size() + 1; row.salesman = salesmen.get(so.salesman); row.at = at(today, so.day, so.time); row.condition = row.condition.toUpperCase();
            soRows.add(row);
        }
        for (Receipt rc : s.receipts) move(rc.gudang, rc.produk, rc.condition, rc.jumlah, "TERIMA", rc.konten, at(today, rc.day, rc.time));
        for (SeedReport sr : s.reports) newReport(sr.gudang, sr.admin, at(today, sr.day, sr.time));
    }

    /** The answer to one call, or null for an unknown endpoint. */
    synchronized Map<String, Object> handle(String api, Map<String, String> p) {
        try {
            switch (api) {
                case "login": return login(p);
                case "getStokGudang": return ok("Data stok gudang", stockList(gudang(p), false));
                case "getStokGudangGroupProduk": return ok("Data stok gudang per produk", stockList(gudang(p), true));
                case "stoktotalstoksalesman": return stokSalesman(p);
                case "getLastStokLaporan": return lastReport(p);
                case "setStokAwal": return setStokAwal(p);
                case "getStokLaporanSo": return stokLaporanSo(p);
                case "setStokAkhir": return setStokAkhir(p);
                case "salesmanrequest": return ok("Request order salesman", requestGroups(p, "ORDER", false));
                case "getSalesmanRequestRetur": return ok("Request retur salesman", requestGroups(p, "RETUR", false));
                case "salesmanRequestDetail": return ok("Detail request order", requestGroups(p, "ORDER", true));
                case "getSalesmanRequestReturDetail": return ok("Detail request retur", requestGroups(p, "RETUR", true));
                case "setorderbyadmin": return setOrderByAdmin(p);
                case "deleteSalesmanRequest": return deleteRequests(p);
                case "riwayatSalesmanRequest": return riwayat(p);
                case "produkhistory": return history(p);
                case "getRequestSO": return requestSo(p);
                case "getRequestProcessSO": return processSo(p);
                case "setSoByAdmin": return setSoByAdmin(p);
                default: return null;
            }
        } catch (RuntimeException e) {
            Map<String, Object> no = m("success", false, "message", e instanceof Refused ? e.getMessage() : "Permintaan tidak valid: " + e);
            if (api.equals("getLastStokLaporan")) no.put("state", "ERROR");
            return no;
        }
    }

    private Map<String, Object> login(Map<String, String> p) {
        String username = p.getOrDefault("username", "").trim(), md5 = p.getOrDefault("password", "");
        int level = num(p, "level");
        for (User u : users) {
            if (!u.username.equalsIgnoreCase(username) || !u.password_md5.equalsIgnoreCase(md5)) continue;
            List<JsonObject> mine = u.accounts.stream()
                    .filter(a -> a.getAsJsonObject("level").get("id").getAsInt() == level).collect(Collectors.toList());
            if (!mine.isEmpty()) return ok("Login Berhasil", m("name", u.name, "username", u.username, "user_info", mine));
        }
        throw no("Username atau password salah");
    }

    // Stock

    private List<Object> stockList(Gudang g, boolean perProduct) {
        Map<String, Integer> s = stock.get(g.id);
        List<Object> out = new ArrayList<>();
        for (Product pr : sortedProducts()) {
            List<Object> detail = new ArrayList<>();
            int total = 0;
            for (String c : CONDITIONS) {
                Integer n = s.get(key(pr.id, c));
                if (n == null) continue;
                if (!perProduct) out.add(produk(pr, c, n));
                total += n;
                detail.add(m("condition", c, "jumlah_total", n));
            }
            if (perProduct && !detail.isEmpty()) {
                Map<String, Object> e = produk(pr, null, total);
                e.put("produk_detail", detail);
                out.add(e);
            }
        }
        return out;
    }

    private Map<String, Object> stokSalesman(Map<String, String> p) {
        Gudang g = gudang(p);
        Product pr = product(num(p, "produkId"));
        Set<Integer> branches = new HashSet<>(p.get("branchId") == null ? Collections.singletonList(g.branch_id) : ids(p.get("branchId")));
        int n = 0;
        for (Salesman s : salesmen.values())
            if (branches.contains(s.branch_id)) for (String c : CONDITIONS) n += s.stok.getOrDefault(key(pr.id, c), 0);
        return ok("Stok " + pr.code + " di salesman", n);
    }

    // The warehouse day

    private Map<String, Object> lastReport(Map<String, String> p) {
        Gudang g = gudang(p);
        Report r = openReport(g.id);
        if (r == null) return m("success", true, "message", "Gudang belum dibuka", "state", "BUKA", "data", new ArrayList<>());
        boolean today = r.date.equals(LocalDate.now());
        List<Object> rows = new ArrayList<>();
        for (Row row : r.rows)
            rows.add(m("id", row.id, "gudang_nama", g.name, "admin_gudang_id", r.admin, "produk_id", row.produk, "stok_awal", row.awal,
                    "stok_akhir", row.akhir, "tanggal_laporan", D.format(r.date), "dtm_crt", DT.format(r.created), "keterangan", row.condition));
        return m("success", true, "message", today ? "Gudang sudah dibuka" : "Laporan " + D.format(r.date) + " belum ditutup",
                "state", today ? "MAIN" : "TUTUP", "data", rows);
    }

    private Map<String, Object> setStokAwal(Map<String, String> p) {
        Gudang g = gudang(p);
        int admin = num(p, "adminGudangId");
        admin(admin);
        Report open = openReport(g.id);
        if (open != null) throw no("Laporan stok " + D.format(open.date) + " belum ditutup");
        newReport(g.id, admin, now());
        return ok("Stok awal gudang berhasil disiapkan", stockList(g, false));
    }

    private Map<String, Object> stokLaporanSo(Map<String, String> p) {
        Gudang g = gudang(p);
        LocalDate d = date(p, "tanggal");
        String c = cond(p);
        Report r = reportOn(g.id, d);
        List<Object> out = new ArrayList<>();
        for (Row row : r.rows) {
            if (row.akhir != null || !row.condition.equals(c)) continue;
            Product pr = products.get(row.produk);
            out.add(m("produk_id", pr.id, "produk_nama", pr.name, "produk_kode", pr.code, "foto", pr.foto, "stok_awal", row.awal,
                    "order_sales", moved(g.id, pr.id, c, d, "ORDER"), "terima", moved(g.id, pr.id, c, d, "TERIMA"), "kirim", 0,
                    "retur_sales", moved(g.id, pr.id, c, d, "RETUR"), "stok_akhir", stok(g.id, pr.id, c), "condition", c, "pita", pr.pita));
        }
        return ok("Stok opname " + c + " " + D.format(d), out);
    }

    private Map<String, Object> setStokAkhir(Map<String, String> p) {
        Gudang g = gudang(p);
        admin(num(p, "adminGudangId"));
        Report r = reportOn(g.id, date(p, "tanggal"));
        Map<Row, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : new JsonParser().parse(p.get("listStok")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            int produk = o.get("produk_id").getAsInt();
            String c = o.get("condition").getAsString().toUpperCase();
            Integer n = intOf(o, "stok_opname") != null ? intOf(o, "stok_opname") : intOf(o, "stok_akhir");
            Row row = r.rows.stream().filter(x -> x.produk == produk && x.condition.equals(c) && x.akhir == null).findFirst()
                    .orElseThrow(() -> no("Produk " + produk + " " + c + " tidak ada di laporan atau sudah dihitung"));
            if (n == null || n < 0) throw no("Stok opname produk " + produk + " tidak valid");
            counts.put(row, n);
        }
        LocalDateTime t = now();
        List<Object> out = new ArrayList<>();
        counts.forEach((row, n) -> {
            row.akhir = n;
            stock.get(g.id).put(key(row.produk, row.condition), n);
            move(g.id, row.produk, row.condition, n, "SO", "Stock opname " + row.condition, t);
            out.add(produk(products.get(row.produk), row.condition, n));
        });
        if (r.rows.stream().allMatch(x -> x.akhir != null)) r.open = false;
        return ok("Stok opname berhasil disimpan", out);
    }

    // Salesman requests

    private List<Object> requestGroups(Map<String, String> p, String aksi, boolean one) {
        Gudang g = gudang(p);
        boolean validated = p.containsKey("isValidate") && num(p, "isValidate") == 1;
        Salesman s = one ? salesman(num(p, "salesmanId")) : null;
        LocalDate d = one ? date(p, "tanggalRiwayat") : null;
        String c = one ? cond(p) : null;
        Map<String, List<Req>> groups = new LinkedHashMap<>();
        requests.stream()
                .filter(r -> r.gudang == g.id && r.aksi.equals(aksi) && (r.validated != null) == validated
                        && (!one || r.salesman == s && r.at.toLocalDate().equals(d) && r.condition.equals(c)))
                .sorted(Comparator.comparing((Req r) -> r.at))
                .forEach(r -> groups.computeIfAbsent(D.format(r.at) + "/" + r.salesman.id + "/" + r.condition, k -> new ArrayList<>()).add(r));
        if (one && groups.isEmpty()) throw no("Request tidak ditemukan");
        List<Object> out = new ArrayList<>();
        for (List<Req> rs : groups.values()) {
            Req f = rs.get(0);
            out.add(m("tanggal_riwayat", D.format(f.at), "tanggal", D.format(f.at), "waktu", T.format(f.at), "salesman_id", f.salesman.id,
                    "salesman_name", f.salesman.name, "condition", f.condition, "salesman_request_detail", details(rs)));
        }
        return out;
    }

    private Map<String, Object> setOrderByAdmin(Map<String, String> p) {
        Gudang g = gudang(p);
        JsonArray list = new JsonParser().parse(p.get("listRequestDetail")).getAsJsonArray();
        if (list.size() == 0) throw no("Tidak ada request yang dikirim");
        Map<Req, JsonObject> sent = new LinkedHashMap<>();
        Map<String, Integer> need = new HashMap<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Req r = pending(intOf(o, "id"));
            Integer n = intOf(o, "jumlah");
            if (r.gudang != g.id) throw no("Request #" + r.id + " bukan untuk gudang ini");
            if (n == null || n < 0) throw no("Jumlah request #" + r.id + " tidak valid");
            admin(intOf(o, "admin_gudang_id"));
            if (str(o, "confirm_key") == null) throw no("Kunci konfirmasi kosong");
            sent.put(r, o);
            need.merge(source(r), n, Integer::sum);
        }
        for (Req r : sent.keySet()) {
            int have = r.aksi.equals("ORDER") ? stok(g.id, r.produk, r.condition) : r.salesman.stok.getOrDefault(key(r.produk, r.condition), 0);
            if (need.get(source(r)) > have)
                throw no("Jumlah " + products.get(r.produk).code + " melebihi stok " + (r.aksi.equals("ORDER") ? "gudang" : "salesman") + " (" + have + " pack)");
        }
        LocalDateTime t = now();
        List<Object> out = new ArrayList<>();
        sent.forEach((r, o) -> {
            r.jumlah = intOf(o, "jumlah");
            r.admin = intOf(o, "admin_gudang_id");
            r.key = str(o, "confirm_key");
            r.serah = str(o, "serah_terima");
            int toSalesman = r.aksi.equals("ORDER") ? r.jumlah : -r.jumlah;
            stock.get(g.id).merge(key(r.produk, r.condition), -toSalesman, Integer::sum);
            r.salesman.stok.merge(key(r.produk, r.condition), toSalesman, Integer::sum);
            validated(r, t);
            out.add(detail(r));
        });
        return ok("Request berhasil divalidasi", out);
    }

    private Map<String, Object> deleteRequests(Map<String, String> p) {
        List<Integer> ids = ids(p.get("arrayId"));
        if (ids.isEmpty()) throw no("Tidak ada request yang dihapus");
        List<Req> rs = new ArrayList<>();
        for (Integer id : ids) rs.add(pending(id));
        requests.removeAll(rs);
        return ok(rs.size() + " request berhasil dihapus", ids);
    }

    private Map<String, Object> riwayat(Map<String, String> p) {
        Gudang g = gudang(p);
        String aksi = p.getOrDefault("aksi", "ALL").toUpperCase();
        Map<String, List<Req>> groups = new LinkedHashMap<>();
        requests.stream()
                .filter(r -> r.gudang == g.id && r.validated != null && (aksi.equals("ALL") || r.aksi.equals(aksi)))
                .sorted(Comparator.comparing((Req r) -> r.aksi).thenComparing((Req r) -> r.validated, Comparator.reverseOrder()))
                .forEach(r -> groups.computeIfAbsent(r.aksi + "/" + r.key, k -> new ArrayList<>()).add(r));
        List<Object> out = new ArrayList<>();
        for (List<Req> rs : groups.values()) {
            Req f = rs.get(0);
            out.add(m("aksi", f.aksi, "waktu", DTM.format(f.validated), "salesman_name", f.salesman.name, "salesman_request_detail", details(rs)));
        }
        return ok("Riwayat request salesman", out);
    }

    private Map<String, Object> history(Map<String, String> p) {
        Gudang g = gudang(p);
        Product pr = product(num(p, "produkId"));
        LocalDate from = date(p, "startDate"), to = date(p, "endDate");
        List<Object> out = moves.stream()
                .filter(mv -> mv.gudang == g.id && mv.produk == pr.id && !mv.at.toLocalDate().isBefore(from) && !mv.at.toLocalDate().isAfter(to))
                .sorted(Comparator.comparing((Move mv) -> mv.at).thenComparing(mv -> mv.id).reversed())
                .<Object>map(mv -> m("id", mv.id, "tanggal", D.format(mv.at), "waktu", T.format(mv.at), "jumlah", mv.jumlah,
                        "konten", mv.konten, "keterangan", mv.keterangan))
                .collect(Collectors.toList());
        return ok("Riwayat produk " + pr.code, out);
    }

    // Salesman stock opname

    private Map<String, Object> requestSo(Map<String, String> p) {
        Set<Integer> branches = new HashSet<>(ids(p.get("branchId")));
        if (gudangs.values().stream().noneMatch(g -> branches.contains(g.branch_id))) throw no("Branch tidak ditemukan");
        Map<String, List<SoRow>> groups = new LinkedHashMap<>();
        soRows.stream().filter(r -> r.validated == null && branches.contains(r.salesman.branch_id)).sorted(soOrder())
                .forEach(r -> groups.computeIfAbsent(D.format(r.at) + "/" + r.salesman.id, k -> new ArrayList<>()).add(r));
        return ok("Antrian SO salesman", soGroups(groups.values()));
    }

    private Map<String, Object> processSo(Map<String, String> p) {
        Salesman s = salesman(num(p, "salesmanId"));
        LocalDate d = date(p, "tanggal");
        String c = cond(p);
        List<SoRow> rows = soRows.stream()
                .filter(r -> r.validated == null && r.salesman == s && r.at.toLocalDate().equals(d) && r.condition.equals(c))
                .sorted(soOrder()).collect(Collectors.toList());
        return ok("SO " + c + " " + s.name, rows.isEmpty() ? new ArrayList<>() : soGroups(Collections.singletonList(rows)));
    }

    private Map<String, Object> setSoByAdmin(Map<String, String> p) {
        int admin = num(p, "adminGudangId");
        admin(admin);
        String key = p.get("confirmKey");
        if (key == null || key.trim().isEmpty()) throw no("Kunci konfirmasi kosong");
        List<Integer> ids = ids(p.get("listId"));
        List<SoRow> rows = new ArrayList<>();
        for (Integer id : ids)
            rows.add(soRows.stream().filter(r -> r.id == id && r.validated == null).findFirst()
                    .orElseThrow(() -> no("Stok SO #" + id + " tidak ditemukan")));
        LocalDateTime t = now();
        for (SoRow r : rows) { r.validated = t; r.key = key; r.admin = admin; }
        return ok("SO salesman berhasil divalidasi", ids);
    }

    // Helpers

    private List<Object> soGroups(Collection<List<SoRow>> groups) {
        List<Object> out = new ArrayList<>();
        for (List<SoRow> rows : groups) {
            SoRow f = rows.get(0);
            List<Object> list = new ArrayList<>();
            for (SoRow r : rows) {
                Product pr = products.get(r.produk);
                list.add(m("id", r.id, "produk_id", pr.id, "produk_name", pr.name, "produk_code", pr.code, "condition", r.condition,
                        "pita", pr.pita, "produk_foto", pr.foto, "stok_awal", r.stok_awal, "penjualan", r.penjualan,
                        "pengembalian", r.pengembalian, "retur_gudang", r.retur_gudang,
                        "stok_akhir", r.stok_awal - r.penjualan + r.pengembalian - r.retur_gudang, "tanggal_stok", D.format(r.at),
                        "confirm_key", r.key, "tanggal_so", r.validated == null ? null : DT.format(r.validated),
                        "so_admin_gudang_id", r.admin == null ? null : String.valueOf(r.admin)));
            }
            out.add(m("tanggal", D.format(f.at), "waktu", T.format(f.at), "salesman_id", f.salesman.id,
                    "salesman_name", f.salesman.name, "stok_salesman", list));
        }
        return out;
    }

    /** Report time, salesman, GOOD before BAD, then pita. */
    private Comparator<SoRow> soOrder() {
        return Comparator.comparing((SoRow r) -> r.at).thenComparing(r -> r.salesman.id)
                .thenComparing(r -> CONDITIONS.indexOf(r.condition)).thenComparing(r -> products.get(r.produk).pita).thenComparing(r -> r.produk);
    }

    private List<Object> details(List<Req> rs) {
        return rs.stream().sorted(Comparator.comparing((Req r) -> products.get(r.produk).pita).thenComparing(r -> r.produk))
                .<Object>map(this::detail).collect(Collectors.toList());
    }

    private Map<String, Object> detail(Req r) {
        int inGudang = stok(r.gudang, r.produk, r.condition);
        return m("id", r.id, "tanggal", D.format(r.at), "waktu", T.format(r.at), "salesman_id", r.salesman.id, "salesman_name", r.salesman.name,
                "admin_gudang_id", r.admin, "admin_gudang_name", r.admin == null ? null : accounts.get(r.admin).get("name").getAsString(),
                "aksi", r.aksi, "jumlah", r.jumlah, "sisa_salesman", r.salesman.stok.getOrDefault(key(r.produk, r.condition), 0),
                "sisa_gudang", inGudang, "last_retur", lastRetur(r), "serah_terima", r.serah, "confirm_key", r.key,
                "produk", produk(products.get(r.produk), r.condition, inGudang));
    }

    /** The amount of the salesman's latest validated RETUR of that product and condition. */
    private int lastRetur(Req q) {
        return requests.stream()
                .filter(r -> r != q && r.aksi.equals("RETUR") && r.validated != null && r.salesman == q.salesman && r.produk == q.produk && r.condition.equals(q.condition))
                .max(Comparator.comparing((Req r) -> r.validated)).map(r -> r.jumlah).orElse(0);
    }

    /** What a request draws from: the warehouse's stock (ORDER) or the salesman's (RETUR). */
    private static String source(Req r) {
        return r.aksi + "/" + (r.aksi.equals("ORDER") ? 0 : r.salesman.id) + "/" + key(r.produk, r.condition);
    }

    private void validated(Req r, LocalDateTime t) {
        r.validated = t;
        move(r.gudang, r.produk, r.condition, r.jumlah, r.aksi,
                (r.aksi.equals("ORDER") ? "Order " + r.condition + " ke " : "Retur " + r.condition + " dari ") + r.salesman.name, t);
    }

    private Req pending(Integer id) {
        for (Req r : requests) if (id != null && r.id == id && r.validated == null) return r;
        throw no("Request #" + id + " tidak ditemukan");
    }

    private void move(int gudang, int produk, String condition, int jumlah, String keterangan, String konten, LocalDateTime at) {
        Move mv = new Move();
        mv.id = moves.size() + 1; mv.gudang = gudang; mv.produk = produk; mv.condition = condition.toUpperCase(); mv.jumlah = jumlah;
        mv.keterangan = keterangan; mv.konten = konten; mv.at = at;
        moves.add(mv);
    }

    private int moved(int gudang, int produk, String condition, LocalDate d, String keterangan) {
        return moves.stream().filter(mv -> mv.gudang == gudang && mv.produk == produk && mv.condition.equals(condition)
                && mv.keterangan.equals(keterangan) && mv.at.toLocalDate().equals(d)).mapToInt(mv -> mv.jumlah).sum();
    }

    private void newReport(int gudang, int admin, LocalDateTime at) {
        Report r = new Report();
        r.id = reports.size() + 1; r.gudang = gudang; r.admin = admin; r.date = at.toLocalDate(); r.created = at;
        Map<String, Integer> s = stock.get(gudang);
        for (Product pr : sortedProducts()) for (String c : CONDITIONS) {
            Integer n = s.get(key(pr.id, c));
            if (n == null) continue;
            Row row = new Row();
            row.id = ++rowSeq; row.produk = pr.id; row.condition = c; row.awal = n;
            r.rows.add(row);
        }
        reports.add(r);
    }

    private Report openReport(int gudang) {
        for (Report r : reports) if (r.gudang == gudang && r.open) return r;
        return null;
    }

    /** The gudang's latest report of that date. */
    private Report reportOn(int gudang, LocalDate d) {
        Report found = null;
        for (Report r : reports) if (r.gudang == gudang && r.date.equals(d)) found = r;
        if (found == null) throw no("Laporan stok " + D.format(d) + " tidak ditemukan");
        return found;
    }

    private List<Product> sortedProducts() {
        List<Product> l = new ArrayList<>(products.values());
        l.sort(Comparator.comparing((Product pr) -> pr.pita).thenComparing(pr -> pr.id));
        return l;
    }

    private static Map<String, Object> produk(Product pr, String condition, int total) {
        return m("id", pr.id, "name", pr.name, "code", pr.code, "condition", condition, "pita", pr.pita, "jumlah_total", total,
                "carton", pr.carton, "ball", pr.ball, "foto", pr.foto);
    }

    private int stok(int gudang, int produk, String condition) {
        return stock.get(gudang).getOrDefault(key(produk, condition), 0);
    }

    private Gudang gudang(Map<String, String> p) {
        Gudang g = gudangs.get(num(p, "gudangId"));
        if (g == null) throw no("Gudang tidak ditemukan");
        return g;
    }

    private Product product(int id) {
        Product pr = products.get(id);
        if (pr == null) throw no("Produk tidak ditemukan");
        return pr;
    }

    private Salesman salesman(int id) {
        Salesman s = salesmen.get(id);
        if (s == null) throw no("Salesman tidak ditemukan");
        return s;
    }

    private void admin(Integer id) {
        if (id == null || !accounts.containsKey(id)) throw no("Admin gudang tidak ditemukan");
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, Object> ok(String message, Object data) {
        return m("success", true, "message", message, "data", data);
    }

    private static Refused no(String message) {
        return new Refused(message);
    }

    private static String key(int produk, String condition) {
        return produk + ":" + condition.toUpperCase();
    }

    private static LocalDateTime at(LocalDate today, int day, String time) {
        return today.plusDays(day).atTime(LocalTime.parse(time));
    }

    private static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    private static int num(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(p.get(name).trim());
        } catch (RuntimeException e) {
            throw no("Parameter " + name + " tidak valid");
        }
    }

    /** Accepts yyyy-M-d (one- or two-digit month and day); a time after a space is ignored. */
    private static LocalDate date(Map<String, String> p, String name) {
        try {
            return LocalDate.parse(p.get(name).trim().split(" ")[0], D_IN);
        } catch (RuntimeException e) {
            throw no("Parameter " + name + " bukan tanggal");
        }
    }

    private static String cond(Map<String, String> p) {
        String c = p.get("condition");
        if (c == null || c.trim().isEmpty()) throw no("Parameter condition kosong");
        return c.trim().toUpperCase();
    }

    private static List<Integer> ids(String json) {
        List<Integer> l = GSON.fromJson(json, new TypeToken<List<Integer>>() { }.getType());
        if (l == null || l.contains(null)) throw no("Daftar id tidak valid");
        return l;
    }

    private static Integer intOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }
}
