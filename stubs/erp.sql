-- Stands in for the application server's database.
create table drcrrcp_cr(tran_id varchar(10), cust_code varchar(10), amount decimal(10,2), remarks varchar(40));
insert into drcrrcp_cr values('Q2ICH0040', 'C001', 1500.00, 'Goods returned'), ('Q2ICH0041', 'C002', 250.50, 'Rates & taxes');
